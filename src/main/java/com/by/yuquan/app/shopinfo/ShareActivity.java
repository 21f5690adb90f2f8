/*
 * Opens a goods map from the "goods" extra, lists its images side by side with a checkbox each,
 * all selected at first, and offers copy, save and share actions. saveImages copies the selection,
 * writes each image to the gallery on a worker thread, then calls back on the main thread to show
 * a toast, copy the text or hand the images to QQ. WeChat gets a web-page share of the goods
 * address and text, without images. layoutId, show, shareText and onSelectionChanged are the
 * points where subclasses change the screen.
 */
package com.by.yuquan.app.shopinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.share.sharewx.ShareUtils;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.xu.my_library.Tools;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shares one goods, passed in the extra "goods": its images, each selectable, and its text, to
 * the clipboard, the gallery, WeChat and QQ. ShareActivity_2 and ShareActivityV3_2 build on it.
 */
public class ShareActivity extends BaseActivity {
    RecyclerView listView;
    TextView fuzhi;
    ImageView from_logo;
    TextView title;
    TextView tv_before_price;
    TextView tv_after_price;
    TextView yang_icon_text;
    TextView home_tuijian_jiage;
    TextView tishi;
    /**
     * Read only through text(), so every value is used as its String.valueOf form.
     */
    protected HashMap goods;
    /**
     * images keeps the goods' order; selected holds a subset, with a re-checked image added at the
     * end.
     */
    protected final ArrayList<String> images = new ArrayList<>();
    protected final ArrayList<String> selected = new ArrayList<>();

    protected int layoutId() {
        // Used once in onCreate, before ButterKnife binds the views.
        return R.layout.activity_share;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        unbinder = ButterKnife.bind(this);
        setTitleName("分享");
        // The extra must carry a goods map with an "images" list; onCreate reads both without
        // checks.
        goods = (HashMap) getIntent().getSerializableExtra("goods");
        images.addAll((ArrayList<String>) goods.get("images"));
        // Every image starts out selected.
        selected.addAll(images);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        listView.setAdapter(new ImageAdapter());
        title.setText(text("title"));
        tv_before_price.setText("原价 ¥" + text("price"));
        tv_after_price.setText("券后价 ¥" + text("coupon_price"));
        tishi.setText("文案已复制，分享时长按输入框粘贴");
        // show runs last, after the title, prices and tip are set.
        show();
    }

    /** What this version of the screen shows beyond the title, prices and tip. */
    protected void show() {
        // "type" is parsed from its text, so a Long 2 from the answer gives "2" and then 2; a
        // non-numeric type throws.
        from_logo.setBackgroundResource(ShopJingDongInfoactivity.platformLogo(Integer.parseInt(text("type"))));
    }

    protected String text(String key) {
        // A missing key gives the text "null", not an empty string.
        return String.valueOf(goods.get(key));
    }

    /** The title, the prices and the goods address. */
    protected String shareText() {
        // For example, title "T", price "9.9", coupon_price "5.9" and url u give
        // "T\n原价：¥9.9\n券后价：¥5.9\nu".
        return text("title") + "\n原价：¥" + text("price") + "\n券后价：¥" + text("coupon_price") + "\n" + text("url");
    }

    /** Called when the selection changes. */
    protected void onSelectionChanged() {
    }

    protected void copy(String text) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showCenter(this, "复制成功");
    }

    public void onFuzhiClick() {
        copy(shareText());
    }

    public void shareLayoutClick(View view) {
        switch (view.getId()) {
            case R.id.bc_layout:
                // The toast counts the images that were saved, which can be fewer than the
                // selection when some fail.
                saveImages(uris -> ToastUtils.showCenter(this, "已保存" + uris.size() + "张图片"));
                break;
            case R.id.down_copy_wenan_layout:
                // The text is copied only after the images have been saved, so the toast comes
                // after the wait.
                saveImages(uris -> copy(shareText()));
                break;
            case R.id.weinxin_layout:
                shareWx(SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.pyq_layout:
                shareWx(SendMessageToWX.Req.WXSceneTimeline);
                break;
            case R.id.qq_layout:
            // QQ and Qzone take the same path; both only open QQ's own share screen.
            case R.id.qqkongjian_layout:
                shareQQ();
                break;
        }
    }

    private void shareWx(int scene) {
        if (!ShareUtils.getInstance(this).isWeiXinAppInstall()) {
            ToastUtils.showCenter(this, "未安装微信");
            return;
        }
        // WeChat gets a link card with the title and share text; the selected images are not sent.
        ShareUtils.getInstance(this).shareWebPage(text("url"), text("title"), shareText(), scene);
    }

    /** Hands the text and the selected images, saved to the gallery first, to QQ. */
    private void shareQQ() {
        if (!Tools.isAppAvilible(this, "com.tencent.mobileqq")) {
            ToastUtils.showCenter(this, "未安装QQ");
            return;
        }
        saveImages(uris -> {
            // setPackage sends the intent only to QQ, with the saved gallery addresses as the
            // streams.
            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*").setPackage("com.tencent.mobileqq");
            intent.putExtra(Intent.EXTRA_TEXT, shareText());
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            startActivity(intent);
        });
    }

    interface Saved {
        void done(ArrayList<Uri> uris);
    }

    /** Saves the selected images to the gallery, off the main thread, then hands their addresses on. */
    protected void saveImages(final Saved saved) {
        // The selection is copied on the main thread, so ticking boxes during a save does not
        // change this run.
        final ArrayList<String> urls = new ArrayList<>(selected);
        new Thread(() -> {
            final ArrayList<Uri> uris = new ArrayList<>();
            for (String url : urls) {
                try {
                    // submit().get() blocks until Glide has the bitmap, which is why the loop runs
                    // on its own thread.
                    Bitmap bitmap = Glide.with(getApplicationContext()).asBitmap().load(url).submit().get();
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.TITLE, text("title"));
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                    uris.add(uri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The callback always runs, even with an empty list, e.g. when nothing is selected.
            new Handler(Looper.getMainLooper()).post(() -> saved.done(uris));
        }).start();
    }

    @Override
    public void onClick(View v) {
    }

    /** The goods images, each with a box that selects it. */
    class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each cell is a square one third of the screen width wide.
            int size = getResources().getDisplayMetrics().widthPixels / 3;
            FrameLayout item = new FrameLayout(parent.getContext());
            item.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            item.addView(new ImageView(parent.getContext()), new FrameLayout.LayoutParams(size, size));
            // The box is the second child; onBindViewHolder finds the image at index 0 and the box
            // at index 1.
            item.addView(new CheckBox(parent.getContext()));
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final String url = images.get(position);
            FrameLayout item = (FrameLayout) holder.itemView;
            Glide.with(ShareActivity.this).load(url).into((ImageView) item.getChildAt(0));
            CheckBox box = (CheckBox) item.getChildAt(1);
            // Recycled cells take their checked state from selected, not from the reused view.
            box.setChecked(selected.contains(url));
            box.setOnClickListener(v -> {
                // The listener reads the state after the click has toggled it, so checked means
                // the image was just selected.
                if (box.isChecked()) selected.add(url);
                else selected.remove(url);
                onSelectionChanged();
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
