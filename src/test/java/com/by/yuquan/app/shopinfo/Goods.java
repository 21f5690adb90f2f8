/*
 * Builds the goods map that the detail and share tests pass as the "goods" intent extra, with only
 * its type chosen by the caller. Each call returns a new HashMap holding new lists. A test may
 * therefore put or remove keys, as panelBranches and ShareTest.open do, without changing the map
 * that another test gets.
 */
package com.by.yuquan.app.shopinfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/** A goods as the list that opens the detail passes it; its images point at a closed local port. */
class Goods {
    static HashMap of(int type) {
        HashMap goods = new HashMap();
        goods.put("id", "g1");
        goods.put("type", type);
        goods.put("title", "保温杯");
        goods.put("images", new ArrayList<>(Arrays.asList("http://127.0.0.1:1/a.png", "http://127.0.0.1:1/b.png")));
        goods.put("price", "99");
        goods.put("coupon_price", "79");
        goods.put("coupon", "20");
        goods.put("coupon_time", "2026-12-31");
        goods.put("volume", "1000");
        goods.put("description", "不锈钢内胆");
        goods.put("commission", "5");
        goods.put("url", "http://127.0.0.1:1/item");
        goods.put("tkl", "￥abc￥");
        goods.put("shopName", "杯子店");
        goods.put("shopIcon", "http://127.0.0.1:1/shop.png");
        goods.put("shopUrl", "http://127.0.0.1:1/shop");
        // Three scores, the third of which the comment panel shows as score_3; panelBranches swaps
        // in two so that slot stays empty.
        goods.put("score", new ArrayList<>(Arrays.asList("4.8", "4.9", "4.7")));
        HashMap review = new HashMap();
        review.put("content", "很好用");
        review.put("userName", "小明");
        review.put("headPic", "//127.0.0.1:1/head.png");
        review.put("images", new ArrayList<>(Arrays.asList("//127.0.0.1:1/1.png", "//127.0.0.1:1/2.png", "//127.0.0.1:1/3.png")));
        HashMap rate = new HashMap();
        rate.put("totalCount", 12);
        rate.put("rateList", new ArrayList<>(Arrays.asList(review)));
        goods.put("rate", rate);
        return goods;
    }
}
