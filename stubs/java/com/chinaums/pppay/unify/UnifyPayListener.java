/* Stand-in for ChinaUMS's unified pay SDK (vendor SDK, not served here): hears the result code of a payment request. */
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
