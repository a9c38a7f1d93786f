package com.example.sangwariapp;

/**
 * The app's settings. The web-service address is read from the system property "ntvwork.wsurl",
 * so that it can point at a service on this machine.
 */
public class Ntvwork {
    /**
     * The property is read on every call, and the default applies when it is unset. Retrofit
     * requires a base URL that ends in "/".
     */
    public String getWSURL() {
        return System.getProperty("ntvwork.wsurl", "http://localhost:8080/");
    }

    public String getEncKey() {
        return "EssKey#2023Salry";
    }

    public String getSecKey() {
        return "ESS-SEC-7781";
    }

    public String getMyMobileNumber() {
        return "9123456780";
    }

    public String getValidLoginStr() {
        return "LOGIN_OK";
    }

    public String getSuccessSMSStr() {
        return "SMS_SENT";
    }
}
