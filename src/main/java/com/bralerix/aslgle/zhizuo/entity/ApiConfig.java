/*
 * Holds the server base address, which the baseUrl system property can override, and two endpoint
 * paths relative to it.
 */
package com.bralerix.aslgle.zhizuo.entity;

public class ApiConfig {
    public static String baseUrl = System.getProperty("baseUrl", "http://203.0.113.10/m/");
    public static final String queryConfigByKey = "api/queryConfigByKey";
    public static final String getPolicy = "api/getPolicy";
}
