/*
 * Binds views from one layout onto fields of ShopJingDongInfoactivity and routes clicks on eleven
 * of those views to methods of that activity, using Butter Knife's lookup and cast helpers. The
 * constructor resolves every id under a single root view, casts each view to the type the
 * activity's field declares, and for clickable views installs a debouncing listener that calls a
 * target method. Each view given a listener is also kept in a private field so that unbind can
 * detach it. An instance is bound once by its constructor and cleared once by unbind.
 */
package com.by.yuquan.app.shopinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.banner.Banner;
import com.tencent.smtt.sdk.WebView;

public class ShopJingDongInfoactivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind nulls it first, so a non-null value means the
   * bindings are still live.
   */
  private ShopJingDongInfoactivity target;

  /**
   * This and the following View fields exist only so unbind can remove the listeners set in the
   * constructor. The views from auto_send_paidui_iv onward are held nowhere else, because the
   * activity has no field for them.
   */
  private View copyBuClickView;

  private View onGetYhqLayoutClickView;

  private View gotoShopClickView;

  private View shegnjiyunyingshangClickView;

  private View shareLayoutClickView;

  /**
   * The views stored here and in the next two fields share one handler on the activity,
   * onTopShareBtnClick, so each listener passes the clicked view along for the activity to tell
   * them apart.
   */
  private View autoSendPaiduiIvClickView;

  private View autoSendChaduiIvClickView;

  private View autoSendPyqIvClickView;

  private View colletionLayoutClickView;

  private View homeLayoutClickView;

  private View gotoShopGoodsListClickView;

  private View backLayoutClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   * Until then the ids are not found and the first required lookup throws.
   */
  @UiThread
  public ShopJingDongInfoactivity_ViewBinding(ShopJingDongInfoactivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws IllegalStateException from the first lookup that fails. The activity is then left with
   * only the fields assigned before that point, and no unbinder is returned to clear them.
   */
  @UiThread
  public ShopJingDongInfoactivity_ViewBinding(final ShopJingDongInfoactivity target, View view) {
    // Stored before any lookup so unbind has a target even for views bound later in this
    // constructor.
    this.target = target;

    // findRequiredViewAsType finds the id under view and casts it to the given class. It throws
    // IllegalStateException naming the field in the quoted text when the id is absent or the view
    // has another type, so a layout change here fails at bind time rather than at first use.
    target.good_from_logo = Utils.findRequiredViewAsType(view, R.id.good_from_logo, "field 'good_from_logo'", ImageView.class);
    target.shopinfo_tablayout = Utils.findRequiredViewAsType(view, R.id.shopinfo_tablayout, "field 'shopinfo_tablayout'", TabLayout.class);
    target.back_icon = Utils.findRequiredViewAsType(view, R.id.back_icon, "field 'back_icon'", ImageView.class);
    target.shopinfo_banner = Utils.findRequiredViewAsType(view, R.id.shopinfo_banner, "field 'shopinfo_banner'", Banner.class);
    target.layout_shopping_detail_share = Utils.findRequiredViewAsType(view, R.id.layout_shopping_detail_share, "field 'layout_shopping_detail_share'", LinearLayout.class);
    target.superTitleLayout = Utils.findRequiredViewAsType(view, R.id.superTitleLayout, "field 'superTitleLayout'", RelativeLayout.class);
    target.shopinfo_scrollView = Utils.findRequiredViewAsType(view, R.id.shopinfo_scrollView, "field 'shopinfo_scrollView'", NestedScrollView.class);
    target.gotoTop_btn = Utils.findRequiredViewAsType(view, R.id.gotoTop_btn, "field 'gotoTop_btn'", FloatingActionButton.class);
    target.volume = Utils.findRequiredViewAsType(view, R.id.volume, "field 'volume'", TextView.class);
    target.shopinfo_jiage_x = Utils.findRequiredViewAsType(view, R.id.shopinfo_jiage_x, "field 'shopinfo_jiage_x'", TextView.class);
    target.yujishouyi = Utils.findRequiredViewAsType(view, R.id.yujishouyi, "field 'yujishouyi'", TextView.class);
    target.shopinfo_jiage_y = Utils.findRequiredViewAsType(view, R.id.shopinfo_jiage_y, "field 'shopinfo_jiage_y'", TextView.class);
    target.shopinfo_yhq_num = Utils.findRequiredViewAsType(view, R.id.shopinfo_yhq_num, "field 'shopinfo_yhq_num'", TextView.class);
    target.coupon_at_time = Utils.findRequiredViewAsType(view, R.id.coupon_at_time, "field 'coupon_at_time'", TextView.class);
    target.coupon_at_time_1 = Utils.findRequiredViewAsType(view, R.id.coupon_at_time_1, "field 'coupon_at_time_1'", TextView.class);
    target.noquna_txt = Utils.findRequiredViewAsType(view, R.id.noquna_txt, "field 'noquna_txt'", TextView.class);
    target.description = Utils.findRequiredViewAsType(view, R.id.description, "field 'description'", TextView.class);
    // Views that are both a field and a click source are fetched once as a plain View, then cast
    // for the field. The same instance therefore receives the listener and is stored for unbind.
    // The quoted text names both the field and the method, so either kind of failure is reported
    // with context.
    View clickView = Utils.findRequiredView(view, R.id.copy_bu, "field 'copy_bu' and method 'copyDes'");
    target.copy_bu = Utils.castView(clickView, R.id.copy_bu, "field 'copy_bu'", TextView.class);
    copyBuClickView = clickView;
    // DebouncingOnClickListener drops further clicks until the main thread runs its re-enable
    // step. A rapid double tap on copy_bu therefore calls copyDes once.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.copyDes();
      }
    });
    target.shengjizhuan = Utils.findRequiredViewAsType(view, R.id.shengjizhuan, "field 'shengjizhuan'", TextView.class);
    target.shengjizhuan_zhuan = Utils.findRequiredViewAsType(view, R.id.shengjizhuan_zhuan, "field 'shengjizhuan_zhuan'", TextView.class);
    target.share_zhuan = Utils.findRequiredViewAsType(view, R.id.share_zhuan, "field 'share_zhuan'", TextView.class);
    target.zigou_zhuan = Utils.findRequiredViewAsType(view, R.id.zigou_zhuan, "field 'zigou_zhuan'", TextView.class);
    target.shops_down_layout = Utils.findRequiredViewAsType(view, R.id.shops_down_layout, "field 'shops_down_layout'", LinearLayout.class);
    target.shopName_layout = Utils.findRequiredViewAsType(view, R.id.shopName_layout, "field 'shopName_layout'", RelativeLayout.class);
    target.shopLogo = Utils.findRequiredViewAsType(view, R.id.shopLogo, "field 'shopLogo'", ImageView.class);
    // The field name and the layout id differ here: shopName_txt is bound to R.id.shopName.
    // Renaming either one must keep this pairing.
    target.shopName_txt = Utils.findRequiredViewAsType(view, R.id.shopName, "field 'shopName_txt'", TextView.class);
    target.goodName = Utils.findRequiredViewAsType(view, R.id.goodName, "field 'goodName'", TextView.class);
    target._colletion_img = Utils.findRequiredViewAsType(view, R.id._colletion_img, "field '_colletion_img'", ImageView.class);
    target._colletion_txt = Utils.findRequiredViewAsType(view, R.id._colletion_txt, "field '_colletion_txt'", TextView.class);
    target.purchase_btn = Utils.findRequiredViewAsType(view, R.id.purchase_btn, "field 'purchase_btn'", LinearLayout.class);
    // The layout id is onGetYhqLayout but the field is ongetyhqlayout, with different case. Clicks
    // here call startApp.
    clickView = Utils.findRequiredView(view, R.id.onGetYhqLayout, "field 'ongetyhqlayout' and method 'startApp'");
    target.ongetyhqlayout = Utils.castView(clickView, R.id.onGetYhqLayout, "field 'ongetyhqlayout'", LinearLayout.class);
    onGetYhqLayoutClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startApp();
      }
    });
    // The field, the id and the handler method are all named gotoShop. The handler takes no view
    // argument.
    clickView = Utils.findRequiredView(view, R.id.gotoShop, "field 'gotoShop' and method 'gotoShop'");
    target.gotoShop = Utils.castView(clickView, R.id.gotoShop, "field 'gotoShop'", TextView.class);
    gotoShopClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoShop();
      }
    });
    target.rl_shengji = Utils.findRequiredViewAsType(view, R.id.rl_shengji, "field 'rl_shengji'", RelativeLayout.class);
    target.yugushouyi_layout = Utils.findRequiredViewAsType(view, R.id.yugushouyi_layout, "field 'yugushouyi_layout'", RelativeLayout.class);
    // The handler has the same name as the field it is bound to, shegnjiyunyingshang.
    clickView = Utils.findRequiredView(view, R.id.shegnjiyunyingshang, "field 'shegnjiyunyingshang' and method 'shegnjiyunyingshang'");
    target.shegnjiyunyingshang = Utils.castView(clickView, R.id.shegnjiyunyingshang, "field 'shegnjiyunyingshang'", TextView.class);
    shegnjiyunyingshangClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shegnjiyunyingshang();
      }
    });
    // The field is typed as the com.tencent.smtt.sdk WebView and bound to
    // R.id.shopdetailsfragment_layout. The layout element with that id must be that class, or the
    // cast check throws.
    target.shopdetailsfragment_webveiw = Utils.findRequiredViewAsType(view, R.id.shopdetailsfragment_layout, "field 'shopdetailsfragment_webveiw'", WebView.class);
    target.tv_detail_more = Utils.findRequiredViewAsType(view, R.id.tv_detail_more, "field 'tv_detail_more'", TextView.class);
    target.tv_detail_more_layout = Utils.findRequiredViewAsType(view, R.id.tv_detail_more_layout, "field 'tv_detail_more_layout'", LinearLayout.class);
    target.open_icon = Utils.findRequiredViewAsType(view, R.id.open_icon, "field 'open_icon'", ImageView.class);
    // Bound with findRequiredView and no cast, so any View subclass in the layout satisfies it.
    target.v_line = Utils.findRequiredView(view, R.id.v_line, "field 'v_line'");
    target.form_shop_icon_img = Utils.findRequiredViewAsType(view, R.id.form_shop_icon_img, "field 'form_shop_icon_img'", ImageView.class);
    target.youhuaquan_layout_1 = Utils.findRequiredViewAsType(view, R.id.youhuaquan_layout_1, "field 'youhuaquan_layout_1'", LinearLayout.class);
    target.youhuaquan_layout = Utils.findRequiredViewAsType(view, R.id.youhuaquan_layout, "field 'youhuaquan_layout'", LinearLayout.class);
    target.shopinfo_jiage_x_yang = Utils.findRequiredViewAsType(view, R.id.shopinfo_jiage_x_yang, "field 'shopinfo_jiage_x_yang'", TextView.class);
    target.shengjizhuan_icon_img = Utils.findRequiredViewAsType(view, R.id.shengjizhuan_icon_img, "field 'shengjizhuan_icon_img'", ImageView.class);
    target.righ_row_shengji = Utils.findRequiredViewAsType(view, R.id.righ_row_shengji, "field 'righ_row_shengji'", ImageView.class);
    // Clicks on share_layout call shareOnClick, which takes no argument. This is a separate path
    // from the three onTopShareBtnClick views bound further down.
    clickView = Utils.findRequiredView(view, R.id.share_layout, "field 'share_layout' and method 'shareOnClick'");
    target.share_layout = Utils.castView(clickView, R.id.share_layout, "field 'share_layout'", LinearLayout.class);
    shareLayoutClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareOnClick();
      }
    });
    target.new_share_zhuan_layout = Utils.findRequiredViewAsType(view, R.id.new_share_zhuan_layout, "field 'new_share_zhuan_layout'", LinearLayout.class);
    target.share_zhuan_new = Utils.findRequiredViewAsType(view, R.id.share_zhuan_new, "field 'share_zhuan_new'", TextView.class);
    target.momeny_txt_1_yang = Utils.findRequiredViewAsType(view, R.id.momeny_txt_1_yang, "field 'momeny_txt_1_yang'", TextView.class);
    target.momeny_txt_1 = Utils.findRequiredViewAsType(view, R.id.momeny_txt_1, "field 'momeny_txt_1'", TextView.class);
    target.momeny_jia = Utils.findRequiredViewAsType(view, R.id.momeny_jia, "field 'momeny_jia'", TextView.class);
    target.momeny_txt_2_yang = Utils.findRequiredViewAsType(view, R.id.momeny_txt_2_yang, "field 'momeny_txt_2_yang'", TextView.class);
    target.momeny_txt_2 = Utils.findRequiredViewAsType(view, R.id.momeny_txt_2, "field 'momeny_txt_2'", TextView.class);
    target.description_title_txt = Utils.findRequiredViewAsType(view, R.id.description_title_txt, "field 'description_title_txt'", TextView.class);
    target.pinlun_layout = Utils.findRequiredViewAsType(view, R.id.pinlun_layout, "field 'pinlun_layout'", RelativeLayout.class);
    target.sale_num_layout = Utils.findRequiredViewAsType(view, R.id.sale_num_layout, "field 'sale_num_layout'", LinearLayout.class);
    target.sale_num_txt = Utils.findRequiredViewAsType(view, R.id.sale_num_txt, "field 'sale_num_txt'", TextView.class);
    target.goods_name_layout = Utils.findRequiredViewAsType(view, R.id.goods_name_layout, "field 'goods_name_layout'", LinearLayout.class);
    target.quanhou_tishi_txt = Utils.findRequiredViewAsType(view, R.id.quanhou_tishi_txt, "field 'quanhou_tishi_txt'", TextView.class);
    target.shopinfo_yhq_num_1 = Utils.findRequiredViewAsType(view, R.id.shopinfo_yhq_num_1, "field 'shopinfo_yhq_num_1'", TextView.class);
    target.noquna_txt_1 = Utils.findRequiredViewAsType(view, R.id.noquna_txt_1, "field 'noquna_txt_1'", TextView.class);
    target.left_row_layout = Utils.findRequiredViewAsType(view, R.id.left_row_layout, "field 'left_row_layout'", LinearLayout.class);
    target.yujishouyi_layout_bg = Utils.findRequiredViewAsType(view, R.id.yujishouyi_layout_bg, "field 'yujishouyi_layout_bg'", LinearLayout.class);
    target.yujishouyi_gone = Utils.findRequiredViewAsType(view, R.id.yujishouyi_gone, "field 'yujishouyi_gone'", TextView.class);
    target.buy_fan = Utils.findRequiredViewAsType(view, R.id.buy_fan, "field 'buy_fan'", TextView.class);
    target.pingtai_fan = Utils.findRequiredViewAsType(view, R.id.pingtai_fan, "field 'pingtai_fan'", TextView.class);
    target.yugushouyi_layout_new = Utils.findRequiredViewAsType(view, R.id.yugushouyi_layout_new, "field 'yugushouyi_layout_new'", LinearLayout.class);
    target.goods_details_title_layout = Utils.findRequiredViewAsType(view, R.id.goods_details_title_layout, "field 'goods_details_title_layout'", LinearLayout.class);
    // From here on each view only triggers a method. Nothing is assigned on the activity, so the
    // private field is the sole reference this class keeps for detaching the listener.
    clickView = Utils.findRequiredView(view, R.id.auto_send_paidui_iv, "method 'onTopShareBtnClick'");
    autoSendPaiduiIvClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through so onTopShareBtnClick can branch on which of the
        // three ids fired.
        target.onTopShareBtnClick(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.auto_send_chadui_iv, "method 'onTopShareBtnClick'");
    autoSendChaduiIvClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopShareBtnClick(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.auto_send_pyq_iv, "method 'onTopShareBtnClick'");
    autoSendPyqIvClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopShareBtnClick(v);
      }
    });
    // Despite the leading underscore, _colletion_layout is a method on the activity that receives
    // the click. The _colletion_img and _colletion_txt fields are bound separately above.
    clickView = Utils.findRequiredView(view, R.id._colletion_layout, "method '_colletion_layout'");
    colletionLayoutClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target._colletion_layout();
      }
    });
    clickView = Utils.findRequiredView(view, R.id.home_layout, "method 'gohome'");
    homeLayoutClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gohome();
      }
    });
    // gotoShopGoods receives the clicked view, like onTopShareBtnClick.
    clickView = Utils.findRequiredView(view, R.id.gotoshopgoods_list, "method 'gotoShopGoods'");
    gotoShopGoodsListClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoShopGoods(v);
      }
    });
    // Clicks on back_layout call onBackClick, the last listener installed. If any earlier lookup
    // throws, this listener is never set.
    clickView = Utils.findRequiredView(view, R.id.back_layout, "method 'onBackClick'");
    backLayoutClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  /**
   * Subclasses overriding this must call super so the fields and listeners here are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and clears the field before any other work. Even if a later
    // step throws, a second call then reports that the bindings are already cleared instead of
    // repeating the work.
    ShopJingDongInfoactivity target = this.target;
    // Calling unbind twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned on the activity, so it stops referencing the
    // views. Code in the activity that runs after unbind will see null in these fields.
    target.good_from_logo = null;
    target.shopinfo_tablayout = null;
    target.back_icon = null;
    target.shopinfo_banner = null;
    target.layout_shopping_detail_share = null;
    target.superTitleLayout = null;
    target.shopinfo_scrollView = null;
    target.gotoTop_btn = null;
    target.volume = null;
    target.shopinfo_jiage_x = null;
    target.yujishouyi = null;
    target.shopinfo_jiage_y = null;
    target.shopinfo_yhq_num = null;
    target.coupon_at_time = null;
    target.coupon_at_time_1 = null;
    target.noquna_txt = null;
    target.description = null;
    target.copy_bu = null;
    target.shengjizhuan = null;
    target.shengjizhuan_zhuan = null;
    target.share_zhuan = null;
    target.zigou_zhuan = null;
    target.shops_down_layout = null;
    target.shopName_layout = null;
    target.shopLogo = null;
    target.shopName_txt = null;
    target.goodName = null;
    target._colletion_img = null;
    target._colletion_txt = null;
    target.purchase_btn = null;
    target.ongetyhqlayout = null;
    target.gotoShop = null;
    target.rl_shengji = null;
    target.yugushouyi_layout = null;
    target.shegnjiyunyingshang = null;
    target.shopdetailsfragment_webveiw = null;
    target.tv_detail_more = null;
    target.tv_detail_more_layout = null;
    target.open_icon = null;
    target.v_line = null;
    target.form_shop_icon_img = null;
    target.youhuaquan_layout_1 = null;
    target.youhuaquan_layout = null;
    target.shopinfo_jiage_x_yang = null;
    target.shengjizhuan_icon_img = null;
    target.righ_row_shengji = null;
    target.share_layout = null;
    target.new_share_zhuan_layout = null;
    target.share_zhuan_new = null;
    target.momeny_txt_1_yang = null;
    target.momeny_txt_1 = null;
    target.momeny_jia = null;
    target.momeny_txt_2_yang = null;
    target.momeny_txt_2 = null;
    target.description_title_txt = null;
    target.pinlun_layout = null;
    target.sale_num_layout = null;
    target.sale_num_txt = null;
    target.goods_name_layout = null;
    target.quanhou_tishi_txt = null;
    target.shopinfo_yhq_num_1 = null;
    target.noquna_txt_1 = null;
    target.left_row_layout = null;
    target.yujishouyi_layout_bg = null;
    target.yujishouyi_gone = null;
    target.buy_fan = null;
    target.pingtai_fan = null;
    target.yugushouyi_layout_new = null;
    target.goods_details_title_layout = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captured the activity. Without this, a view outliving the activity would keep the activity
    // reachable, and a late click could call into it after its fields were nulled.
    copyBuClickView.setOnClickListener(null);
    copyBuClickView = null;
    onGetYhqLayoutClickView.setOnClickListener(null);
    onGetYhqLayoutClickView = null;
    gotoShopClickView.setOnClickListener(null);
    gotoShopClickView = null;
    shegnjiyunyingshangClickView.setOnClickListener(null);
    shegnjiyunyingshangClickView = null;
    shareLayoutClickView.setOnClickListener(null);
    shareLayoutClickView = null;
    // The three share views each had their own listener instance even though they call the same
    // method, so each is detached separately.
    autoSendPaiduiIvClickView.setOnClickListener(null);
    autoSendPaiduiIvClickView = null;
    autoSendChaduiIvClickView.setOnClickListener(null);
    autoSendChaduiIvClickView = null;
    autoSendPyqIvClickView.setOnClickListener(null);
    autoSendPyqIvClickView = null;
    colletionLayoutClickView.setOnClickListener(null);
    colletionLayoutClickView = null;
    homeLayoutClickView.setOnClickListener(null);
    homeLayoutClickView = null;
    gotoShopGoodsListClickView.setOnClickListener(null);
    gotoShopGoodsListClickView = null;
    // Nulling the stored views lets this binding object release the layout. These fields are not
    // checked for null, and they stay non-null until this first unbind.
    backLayoutClickView.setOnClickListener(null);
    backLayoutClickView = null;
  }
}
