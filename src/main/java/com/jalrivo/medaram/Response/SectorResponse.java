/*
 * Gson model of the sector list reply. Each nested Sector carries an id and a name as strings, in
 * the same shape as the division reply.
 */
package com.jalrivo.medaram.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SectorResponse {

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("sectors")
    @Expose
    private List<Sector> sectors = null;

    public String getMsg() {
        return msg;
    }

    /**
     * Null, not an empty list, when the reply has no sectors key.
     */
    public List<Sector> getSectors() {
        return sectors;
    }

    /**
     * One sector: its id and name, both as text.
     */
    public static class Sector {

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
