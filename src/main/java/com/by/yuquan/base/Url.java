/*
 * One shared, lazily built instance whose public fields any code may change. API is derived only
 * in setAttributeValue, while BASE_HTML_URL is used as it stands.
 */
package com.by.yuquan.base;

/**
 * The server addresses. After BASEURL or BIZID changes, setAttributeValue rebuilds the endpoint
 * address that every request starts from.
 */
public class Url {
    private static Url instance;
    public String BASEURL = "http://test.example";
    public String BASE_HTML_URL = "http://test.example/dist/#";
    public int BIZID = 1;
    /** Every endpoint is API followed by its name. */
    public String API;

    private Url() {
        setAttributeValue();
    }

    public static synchronized Url getInstance() {
        if (instance == null) instance = new Url();
        return instance;
    }

    public void setAttributeValue() {
        // With BIZID 1, API is BASEURL + "/api/1/".
        API = BASEURL + "/api/" + BIZID + "/";
    }
}
