/*
 * Holds session state in memory only: two string parameter tables, an address, the user, a token
 * and a phone number. The fields are public, so they can be read and written directly as well as
 * through the accessors.
 */
package app.prefs;

import com.cyvitec.cloud_shop.mvp.model.entity.Address;
import com.cyvitec.cloud_shop.mvp.model.entity.User;

import java.util.Hashtable;

public class UserSession {
    public Hashtable<String, String> params=new Hashtable<>();
    public Hashtable<String, String> tempParams=new Hashtable<>();
    public Address address;
    public User user = null;
    public String token;
    public String phone;

    public void clearTempParams() {
        tempParams.clear();
    }

    public void clearParams() {
        params.clear();
    }

    public Hashtable<String, String> getTempParams() {
        return tempParams;
    }

    public Hashtable<String, String> getParams() {
        return params;
    }

    public Address getAddress() {
        return address;
    }

    public String getToken() {
        return token;
    }

    public User getUser() {
        // Lazily creates an empty User, so getUser never returns null; setUser(null) lasts only
        // until the next getUser call.
        if (user == null) {
            user = new User();
        }
        return user;
    }

    public String getPhone() {
        return phone;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
