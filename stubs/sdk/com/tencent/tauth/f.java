// Stand-in for the Tencent Open SDK's UiError (obfuscated name f, as the app calls it).
package com.tencent.tauth;

public class f {
    public final int errorCode;
    public final String errorMessage;

    public f(int errorCode, String errorMessage) { this.errorCode = errorCode; this.errorMessage = errorMessage; }
}
