/*
 * Holds one profile tile, with an id, a type, an ordinal, a background image URL and a
 * string-to-string data map, and converts it to and from the native Tile. ProfileBean and its
 * subclasses create these from native tiles and call toNativeObject when they build native
 * profiles.
 */
package com.melnofen.mobile.models.shared.profile.bean;

import com.melnofen.mobile.models.shared.profile.Tile;

import java.util.HashMap;

public class TileBean {
    
    private String id;
    private int type;
    private long ordinal;
    private String backgroundImageUrl;
    /**
     * The bean makes no copy of its own; it holds whatever map reference it is given or reads from
     * the source.
     */
    private HashMap<String, String> data;

    public TileBean() {
    }
    
    public TileBean(Tile tile) {
        
        // A null tile, or one reporting isNull(), leaves every field at its default. This is how
        // ProfileBean can wrap null entries without an exception.
        if (tile != null && !tile.isNull()) {
            this.id = tile.GetId();
            this.type = tile.GetType();
            this.ordinal = tile.GetOrdinal();
            this.backgroundImageUrl = tile.GetBackgroundImageUrl();
            this.data = tile.getData();
        }
    }
    
    /**
     * Id
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
    
    /**
     * Type
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
    
    /**
     * Ordinal
     */
    public void setOrdinal(long ordinal) {
        this.ordinal = ordinal;
    }

    public long getOrdinal() {
        return ordinal;
    }
    
    /**
     * Background image url
     */
    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    /**
     * Data
     */
    public void setData(HashMap<String, String> data) {
        this.data = data;
    }

    public HashMap<String, String> getData() {
        return data;
    }

    public Tile toNativeObject() {

        // Id and background URL are copied only when non-null. Type and ordinal are always set,
        // and the data map is passed on even when it is null.
        final Tile tile = new Tile();
        
        /**
         * Id
         */
        if (this.getId() != null) {
            tile.SetId(this.getId());
        }
        
        /**
         * Type
         */
        tile.SetType(this.getType());
        
        /**
         * Ordinal
         */
        tile.SetOrdinal(this.getOrdinal());
        
        /**
         * Background image url
         */
        if (this.getBackgroundImageUrl() != null) {
            tile.SetBackgroundImageUrl(this.getBackgroundImageUrl());
        }
        
        /**
         * Data
         */
        tile.setData(this.getData());

        return tile;
    }    
}
