package com.minotia.emptyproject.bean.response;

/**
 * Customer-service contacts from getCustomerServiceInfo. The last successful reply is kept in
 * memory; before any, getInstance gives an empty one.
 */
public class CustomerServiceInfo {
    private static CustomerServiceInfo instance;

    private String qq;
    private String email;
    private String mobile;

    public static synchronized CustomerServiceInfo getInstance() {
        if (instance == null) {
            instance = new CustomerServiceInfo();
        }
        return instance;
    }

    public static synchronized void update(CustomerServiceInfo customerServiceInfo) {
        instance = customerServiceInfo;
    }

    public String getQq() {
        return qq;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    @Override
    public String toString() {
        return "CustomerServiceInfo{qq='" + qq + "', email='" + email + "', mobile='" + mobile + "'}";
    }
}
