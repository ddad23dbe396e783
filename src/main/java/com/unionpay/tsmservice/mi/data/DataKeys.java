/*
 * Central table of constant strings, ints and one Charset, so that every reader and writer of a
 * key-value bundle or status field uses the same text. Most String constants hold the exact text
 * used as a key or value. That text often equals the field name but not always, so matching must
 * use the constant rather than its name. The int constants carry their value in their name, with
 * letter suffixes separating several names that share one value. Nothing here has state beyond
 * class initialization, and the class cannot be instantiated.
 */
package com.unionpay.tsmservice.mi.data;

import java.nio.charset.Charset;

/**
 * Every String and int field here is a compile-time constant, so Java copies its value into each
 * class that reads it. Changing a value means recompiling those callers; otherwise they keep the
 * old text or number.
 */
public class DataKeys {
    /**
     * Keys are matched as exact, case-sensitive text: a lookup with "startx" in place of the value
     * of startX finds nothing.
     */
    public static final String startX = "startX";
    public static final String startY = "startY";
    public static final String isDefaultPosition = "isDefaultPosition";
    public static final String confirmBtnHeight = "confirmBtnHeight";
    public static final String numSize = "numSize";
    public static final String isAudio = "isAudio";
    public static final String isVibrate = "isVibrate";
    public static final String enableOKBtn = "enableOKBtn";
    public static final String doneRight = "doneRight";
    public static final String secureWidth = "secureWidth";
    public static final String secureHeight = "secureHeight";
    public static final String titleDrawablePadding = "titleDrawablePadding";
    public static final String titleColor = "titleColor";
    public static final String titleSize = "titleSize";
    public static final String numberKeyColor = "numberKeyColor";
    public static final String titleFont = "titleFont";
    public static final String enableLightStatusBar = "enableLightStatusBar";
    public static final String enableDismissOnOutsideTouch = "enableDismissOnOutsideTouch";
    public static final String enableDismissOnConfirmClick = "enableDismissOnConfirmClick";
    /**
     * Bitmap, color and nine-patch entries are separate keys for each element. For example,
     * keyboardBgBitmap, keyboardBgColor and keyboardBgNinePatch each name their own entry, so
     * setting one does not clear the others.
     */
    public static final String keyboardBgBitmap = "keyboardBgBitmap";
    public static final String titleBgBitmap = "titleBgBitmap";
    public static final String titleIconBitmap = "titleIconBitmap";
    public static final String titleDropBitmap = "titleDropBitmap";
    public static final String doneForeBitmap = "doneForeBitmap";
    public static final String doneBgBitmap = "doneBgBitmap";
    public static final String delForeBitmap = "delForeBitmap";
    public static final String sessionKey = "sessionKey";
    public static final String mpan = "mpan";
    public static final String cardType = "cardType";
    public static final String opStatus = "opStatus";
    public static final String quota = "quota";
    public static final String callCenterNumber = "callCenterNumber";
    public static final String email = "email";
    public static final String website = "website";
    public static final String apkIcon = "apkIcon";
    public static final String apkName = "apkName";
    public static final String apkPackageName = "apkPackageName";
    public static final String apkDownloadUrl = "apkDownloadUrl";
    public static final String apkSign = "apkSign";
    public static final String cardCapability = "cardCapability";
    public static final String tokenId = "tokenId";
    public static final String tag = "tag";
    public static final String vendorPayName = "vendorPayName";
    public static final String vendorPayAliasType = "vendorPayAliasType";
    public static final String vendorPayStatus = "vendorPayStatus";
    public static final String vendorPayStatusForBankApp = "vendorPayStatusForBankApp";
    public static final String cardNumber = "cardNumber";
    public static final String cardNumberFromVendor = "cardNumberFromVendor";
    public static final String accountStatus = "accountStatus";
    public static final String unsupportedDesc = "unsupportedDesc";
    public static final String guideType = "guideType";
    public static final String nfcStatus = "nfcStatus";
    /**
     * The stored text is "getCardInfoChannels", not the field name, so code that builds the key
     * from the field name would miss it.
     */
    public static final String cardInfoChannels = "getCardInfoChannels";
    public static final String delBgBitmap = "delBgBitmap";
    public static final String numBgBitmap = "numBgBitmap";
    public static final String numForeBitmaps = "numForeBitmaps";
    public static final String keyboardBgColor = "keyboardBgColor";
    public static final String titleBgColor = "titleBgColor";
    public static final String doneBgColor = "doneBgColor";
    public static final String delBgColor = "delBgColor";
    public static final String numBgColor = "numBgColor";
    public static final String keyboardBgNinePatch = "keyboardBgNinePatch";
    public static final String delBgNinePatch = "delBgNinePatch";
    public static final String doneBgNinePatch = "doneBgNinePatch";
    public static final String numBgNinePatch = "numBgNinePatch";
    public static final String titleBgNinePatch = "titleBgNinePatch";
    public static final String seId = "seId";
    /**
     * These values carry a leading underscore that the field names lack, as does "_keyboard"
     * below. The variant ending in New is a distinct key, not an alias.
     */
    public static final String cardListStatus = "_cardListStatus";
    public static final String cardListStatusNew = "_cardListStatusNew";
    public static final String encryptData = "encryptData";
    public static final String appAid = "appAid";
    public static final String isQRCard = "isQRCard";
    public static final String appVersion = "appVersion";
    public static final String appName = "appName";
    public static final String appIcon = "appIcon";
    public static final String lastDigits = "lastDigits";
    public static final String mpanStatus = "mpanStatus";
    public static final String mpanId = "mpanId";
    public static final String issuerName = "issuerName";
    public static final String keyboard = "_keyboard";
    /**
     * These are two-digit strings, not numbers. "01".equals(...) matches only that two-character
     * text, so neither an int 1 nor the string "1" (stringOne) ever equals code01. typeCode01
     * holds the same text.
     */
    public static final String code01 = "01";
    public static final String code00 = "00";
    public static final String interfaceId = "interfaceId";
    public static final String transId = "transId";
    public static final String transType = "transType";
    public static final String transDate = "transDate";
    public static final String amount = "amount";
    public static final String orderNo = "orderNo";
    public static final String messageId = "messageId";
    public static final String messageDate = "messageDate";
    public static final String expirationDate = "expirationDate";
    public static final String messagePriority = "messagePriority";
    public static final String windowSize = "windowSize";
    public static final String content = "content";
    public static final String token = "token";
    public static final String queryId = "queryId";
    public static final String label = "label";
    public static final String value = "value";
    public static final String available = "available";
    /**
     * The stored text is snake-case, unlike the camel-case field names around it.
     */
    public static final String relValue = "rel_value";
    public static final String discountValue = "discount_value";
    public static final String promotionId = "promotionId";
    public static final String params = "params";
    public static final String otpExpirationDate = "otpExpirationDate";
    public static final String userName = "userName";
    public static final String merchantId = "merchantId";

    public static final String loginStatus = "loginStatus";
    public static final String passwordForPayStatus = "passwordForPayStatus";
    public static final String payWithNFCStatus = "payWithNFCStatus";
    public static final String orderNumber = "orderNumber";
    public static final String merchantName = "merchantName";
    /**
     * Holds the same text as merchantId, so both constants address one and the same entry; writing
     * through either overwrites the value written through the other.
     */
    public static final String merchantIdForOrder = "merchantId";
    public static final String orderAmount = "orderAmount";
    public static final String discountAmount = "discountAmount";
    public static final String payAmount = "payAmount";

    public static final String signedData = "signedData";
    public static final String signKeyIndex = "signKeyIndex";
    public static final String currencyCode = "currencyCode";
    public static final String mac = "mac";
    public static final String macKeyIndex = "macKeyIndex";
    public static final String iccData = "iccData";
    public static final String verifyMethod = "verifyMethod";

    public static final String secretKey = "secretKey";
    public static final String extraInfo = "extraInfo";
    public static final String supportCardAttr = "supportCardAttr";

    public static final String issuerId = "issuerId";
    public static final String cardStatus = "cardStatus";
    public static final String dpan = "dpan";
    public static final String fpan = "fpan";
    public static final String deviceType = "deviceType";
    public static final String cardInfo = "cardInfo";
    public static final String isStartInForeground = "isStartInForeground";
    public static final String callback = "callback";

    /**
     * From here on, several int constants share a value under different names. number0A, number0B
     * and number0C are all 0, and number1A, number1B, number1C, number1D and number1E are all 1.
     * Two of them can never be separate case labels in one switch, because the values collide.
     */
    public static final int number20 = 20;
    /**
     * Labels stored with this exact capitalization.
     */
    public static final String okLabel = "OK";
    public static final String delLabel = "Del";
    public static final int number0A = 0;
    public static final int number1A = 1;
    public static final int number2A = 2;
    public static final int number3C = 3;
    public static final String typeCode01 = "01";
    public static final int number0B = 0;
    public static final int number1B = 1;
    public static final int number2B = 2;
    /**
     * Includes the leading dot, so a suffix test with it matches "x.jar" but not a name that
     * merely ends in "jar". The test is case-sensitive, so ".JAR" fails.
     */
    public static final String jarSuffix = ".jar";
    public static final String xiaomiName = "Xiaomi";
    public static final int number2000A = 2000;
    public static final int number2001 = 2001;
    public static final int number2002 = 2002;
    public static final int numberMinus1 = -1;
    public static final String startActivityAction = "startActivity";
    public static final int number1C = 1;
    public static final String activityPath = "activityPath";
    public static final String activityPackageName = "activityPackageName";
    public static final String startActivityFlag = "startActivityFlag";
    /**
     * Version texts use fixed two-digit fields, so for these values string order equals numeric
     * order. For example, "01.00.19".compareTo("01.00.31") is negative, just as 19 is less than
     * 31. A field that reached three digits would break that match.
     */
    public static final String version010002 = "01.00.02";
    public static final String version010019 = "01.00.19";
    public static final String version010031 = "01.00.31";
    public static final String version010038 = "01.00.38";
    public static final String walletPhoneNo = "walletPhoneNo";
    public static final String simNum = "simNum";
    public static final String simNo = "simNo";
    public static final String simNo2 = "simNo2";
    public static final String rootFlag = "rootFlag";
    public static final String sessionId = "sessionId";
    public static final String scene = "scene";
    public static final String userRealName = "userRealName";
    public static final String userIDCard = "userIDCard";
    public static final String actionType = "actionType";
    public static final int actionType0 = 0;
    public static final int actionType1 = 1;
    public static final int actionType2 = 2;
    /**
     * stringZero and stringZeroAlt both hold "0", and stringOne and stringOneAlt both hold "1", so
     * equals cannot tell which constant produced a value.
     */
    public static final String stringZero = "0";
    public static final String stringOne = "1";
    public static final String stringOneAlt = "1";
    public static final String stringZeroAlt = "0";
    /**
     * Ends in an underscore, so appending a suffix yields "passwordKeyBoard_" followed by that
     * suffix with no extra separator.
     */
    public static final String passwordKeyBoardPrefix = "passwordKeyBoard_";
    /**
     * requestCode1000 and requestCode1001 are the consecutive ints 1000 and 1001; code1000A and
     * code1000B repeat the first value.
     */
    public static final int requestCode1000 = 1000;
    public static final int requestCode1001 = 1001;
    public static final int number245 = 245;
    public static final int number3A = 3;
    public static final int number12 = 12;
    public static final int number6 = 6;
    public static final int number3B = 3;
    public static final int number10 = 10;
    public static final String callbackFlag = "callbackFlag";
    public static final String zeroPadding22 = "0000000000000000000000";
    /**
     * A fully qualified package name; matching against it is an exact string comparison, so any
     * difference in case or suffix fails.
     */
    public static final String miuiTsmClientPackage = "com.miui.tsmclient";
    public static final String rsaEncryptSeId = "rsaEncryptSeId";
    public static final String sm2EncryptSeId = "sm2EncryptSeId";
    public static final String version010040 = "01.00.40";
    public static final int number47 = 47;
    /**
     * Each string in this run is distinct from the others, so an equals check against one never
     * matches another.
     */
    public static final String accountNormal = "accountNormal";
    public static final String accountAbnormalNeedGuide = "accountAbnormalNeedGuide";
    public static final String accountAbnormalOtherReason = "accountAbnormalOtherReason";
    public static final String guideTypeNone = "guideTypeNone";
    public static final String guideTypeUnionPay = "guideTypeUnionPay";
    public static final String guideTypeVendorPay = "guideTypeVendorPay";
    public static final String nfcWithSE = "nfcWithSE";
    public static final String nfcWithoutSE = "nfcWithoutSE";
    public static final String noNfc = "noNfc";
    public static final String loggedIn = "loggedIn";
    public static final String notLoggedIn = "notLoggedIn";
    public static final String setupComplete = "setupComplete";
    /**
     * The stored text is "setupInComplete", with a capital C that the field name lacks, so compare
     * through this constant rather than a retyped literal.
     */
    public static final String setupIncomplete = "setupInComplete";
    public static final String enabled = "enabled";
    public static final String disabled = "disabled";
    public static final int number1D = 1;
    public static final int number2C = 2;
    public static final int number0C = 0;
    public static final int number1E = 1;
    public static final int number2D = 2;
    public static final int number3D = 3;
    public static final int number4 = 4;
    /**
     * Upper-case texts; a case-sensitive equals against "credit" or "debit" fails.
     */
    public static final String creditType = "CREDIT";
    public static final String debitType = "DEBIT";
    public static final String progressCallbackFlag = "progressCallbackFlag";
    public static final String innerInterfaceFlag = "innerInterfaceFlag";
    public static final String info = "info";
    public static final String signature = "signature";
    public static final String packageName = "packageName";
    public static final String jarVersionCode = "jarVersionCode";
    public static final String title = "title";
    public static final String width = "width";
    public static final String height = "height";
    public static final String titleHeight = "titleHeight";
    public static final String row = "row";
    public static final String col = "col";
    public static final String outPaddingLeft = "outPaddingLeft";
    public static final String outPaddingTop = "outPaddingTop";
    public static final String outPaddingRight = "outPaddingRight";
    public static final String outPaddingBottom = "outPaddingBottom";
    /**
     * The signed codes that follow also repeat values. codeMinus1A, codeMinus1B and numberMinus1
     * are all -1, code0 and code0B are 0, code1000A and code1000B are 1000, and code1001 equals
     * requestCode1001.
     */
    public static final int codeMinus3 = -3;
    public static final int code4 = 4;
    public static final int code9 = 9;
    public static final int code1002 = 1002;
    public static final int code14 = 14;
    public static final int code7 = 7;
    public static final int codeMinus1A = -1;
    /**
     * resultKey and resultKeyAlt both hold "result", interfaceIdKey repeats interfaceId, and
     * phoneNumberAlt repeats phoneNumber, so each pair addresses one entry.
     */
    public static final String resultKey = "result";
    public static final int code1001 = 1001;
    public static final String hostPackageName = "hostPackageName";
    public static final int code12 = 12;
    public static final int code1000A = 1000;
    public static final int code17 = 17;
    public static final int codeMinus8 = -8;
    public static final String verifyStatus = "verifyStatus";
    public static final int code16 = 16;
    public static final int codeMinus2 = -2;
    public static final String resultKeyAlt = "result";
    public static final int code6 = 6;
    public static final String interfaceIdKey = "interfaceId";
    public static final int code111 = 111;
    public static final int code1000B = 1000;
    public static final int code1003 = 1003;
    public static final String phoneNumber = "phoneNumber";
    public static final int code19 = 19;
    public static final int code18 = 18;
    public static final int codeMinus4 = -4;
    public static final String phoneNumberAlt = "phoneNumber";
    public static final String srcPackageName = "srcPackageName";
    public static final String errorCode = "errorCode";
    public static final int codeMinus7 = -7;
    public static final int code2 = 2;
    public static final String hostHash = "hostHash";
    public static final int code15 = 15;
    public static final int code0 = 0;
    public static final int code0B = 0;
    public static final int code1004 = 1004;
    public static final int code11 = 11;
    public static final int code10 = 10;
    public static final int codeMinus6 = -6;
    public static final int codeMinus1B = -1;
    public static final int code13 = 13;
    public static final String errorDesc = "errorDesc";
    public static final String verifyMsg = "verifyMsg";
    public static final int code8 = 8;
    public static final int code5 = 5;
    public static final int code1 = 1;
    public static final int code3 = 3;
    public static final int codeMinus5 = -5;
    public static final String innerPaddingLeft = "innerPaddingLeft";
    /**
     * The stored text is "innerPaadingTop", which differs from the field name, so a read through
     * this constant finds only values written with this same constant.
     */
    public static final String innerPaddingTop = "innerPaadingTop";
    public static final String innerPaddingRight = "innerPaddingRight";
    public static final String innerPaddingBottom = "innerPaddingBottom";
    public static final String confirmBtnOutPaddingRight = "confirmBtnOutPaddingRight";
    public static final String confirmBtnWidth = "confirmBtnWidth";

    /**
     * Private and empty so that no instance can be created; every member is static.
     */
    private DataKeys() {
    }

    /**
     * Resolved once during class initialization. Charset lookup ignores case, and every Java
     * platform must support UTF-8, so this call does not throw for a missing charset.
     */
    public static final Charset utf8Charset = Charset.forName("utf-8");
}
