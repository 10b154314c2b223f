/*
 * Reads Android system properties through reflection on the hidden android.os.SystemProperties
 * class, with one overload for strings and one for integers. Each call looks up the class and its
 * get or getInt method again, invokes it as a static method, and returns the caller's default when
 * any step throws.
 */
package com.talderex.book.reader.helper

object ReflectHelper{
    fun getProperty(key: String, defaultValue: String): String{
        return try {
            val systemPropertiesClass = Class.forName("android.os.SystemProperties")
            val getMethod = systemPropertiesClass.getMethod("get", String::class.java,
                    String::class.java)
            // A missing key yields defaultValue, as does a reflective call that throws.
            getMethod.invoke(systemPropertiesClass, key, defaultValue) as String

        } catch (e: Exception) {
            e.printStackTrace()
            defaultValue
        } catch (e: Throwable) {
            defaultValue
        }
    }

    fun getProperty(key: String, defaultValue: Int): Int{
        return try {
            val systemPropertiesClass = Class.forName("android.os.SystemProperties")
            val getMethod = systemPropertiesClass.getMethod("getInt", String::class.java,
                    Int::class.java)
            // A missing key yields defaultValue.
            getMethod.invoke(systemPropertiesClass, key, defaultValue) as Int

        } catch (e: Exception) {
            // A failed Int lookup writes a fixed debug message instead of the stack trace that the
            // String overload prints.
            Logger.d("没有检测到头发帘")
            defaultValue
        } catch (e: Throwable) {
            defaultValue
        }
    }
}
