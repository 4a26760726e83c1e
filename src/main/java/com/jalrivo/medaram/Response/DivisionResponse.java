/*
 * Gson model of the division list reply. Each entry is a nested Division whose id and name are
 * both kept as the strings the server sends.
 */
package com.jalrivo.medaram.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DivisionResponse {

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("divisions")
    @Expose
    private List<Division> divisions = null;

    public String getMsg() {
        return msg;
    }

    /**
     * Null, not an empty list, when the key is absent, so check it before adding its entries
     * anywhere.
     */
    public List<Division> getDivisions() {
        return divisions;
    }

    /**
     * One division: its id and name, both as text.
     */
    public static class Division {

        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("name")
        @Expose
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
