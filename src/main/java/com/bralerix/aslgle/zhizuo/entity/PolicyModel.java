/*
 * Response holder with a message, a numeric code and a payload carrying one content string; the
 * constants name three code values.
 */
package com.bralerix.aslgle.zhizuo.entity;

public class PolicyModel {
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    public static final int ERRORCODE = 0;

    public String msg;
    public int code;
    public Obj obj;

    public static class Obj {
        public String privContent;

    }
}
