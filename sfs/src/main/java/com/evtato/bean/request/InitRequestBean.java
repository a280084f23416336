/*
 * An init request posted to the URL given at construction. Each of its six String fields is sent
 * under its field name by BaseRequestBean's serializer, and an unset field is sent as an empty
 * value.
 */
package com.evtato.bean.request;

/**
 * 初期処理リクエスト
 */
public class InitRequestBean extends BaseRequestBean {

    private static final long serialVersionUID = 1L;

    private String a;
    private String d;
    private String c;
    private String e;
    private String o;
    private String bw_value;

    /**
     * @param requestUrl リクエスト先URL
     */
    public InitRequestBean(String requestUrl) {
        // The URL goes through setRequestURI, whose field the serializer skips, so it never
        // becomes a parameter.
        this.setRequestURI(requestUrl);
    }

    public void setA(String a) {
        this.a = a;
    }

    public void setD(String d) {
        this.d = d;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setE(String e) {
        this.e = e;
    }

    public void setO(String o) {
        this.o = o;
    }

    public void setBw_value(String bw_value) {
        this.bw_value = bw_value;
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_POST;
    }
}
