/*
 * Declares a get and set method pair for each of the eleven fields of a pending request record,
 * using realmGet$ and realmSet$ names. These include its id, HTTP method, URI, request parameters,
 * related resource, creation and last-connect times, retry count and last HTTP status code.
 */
package io.realm;

public interface PendingRequestRealmProxyInterface {
    /**
     * The long times and int counters are primitives and cannot be null, unlike the String fields.
     */
    public long realmGet$createTime();
    public String realmGet$method();
    public long realmGet$lastConnectTime();
    public int realmGet$retryCount();
    public String realmGet$uri();
    public String realmGet$requestParam();
    public String realmGet$requestParamType();
    public String realmGet$resourceId();
    public long realmGet$id();
    public int realmGet$lastHttpStatusCode();
    public String realmGet$resourceType();
    public void realmSet$createTime(long value);
    public void realmSet$method(String value);
    public void realmSet$lastConnectTime(long value);
    public void realmSet$retryCount(int value);
    public void realmSet$uri(String value);
    public void realmSet$requestParam(String value);
    public void realmSet$requestParamType(String value);
    public void realmSet$resourceId(String value);
    public void realmSet$id(long value);
    public void realmSet$lastHttpStatusCode(int value);
    public void realmSet$resourceType(String value);
}
