/* Stand-in for the maker's payment helper (no file of the project holds it, no registry serves it): the payment
   channel an order is made for. */
package com.thl.helper;

public enum PayClient {
    WeChat,
    AliPay
}
