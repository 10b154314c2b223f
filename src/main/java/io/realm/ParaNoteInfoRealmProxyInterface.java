/*
 * Declares a get and set accessor pair for each of four values: a boxed Long time and three
 * Strings.
 */
package io.realm;

public interface ParaNoteInfoRealmProxyInterface {
    public Long realmGet$checkedTime();
    public void realmSet$checkedTime(Long value);
    public String realmGet$paragraphId();
    public void realmSet$paragraphId(String value);
    /**
     * Count is typed as String, not as a number.
     */
    public String realmGet$count();
    public void realmSet$count(String value);
    public String realmGet$worksId();
    public void realmSet$worksId(String value);
}
