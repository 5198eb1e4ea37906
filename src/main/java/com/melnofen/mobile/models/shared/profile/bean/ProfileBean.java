/*
 * Holds the fields shared by every profile kind and converts them to and from the native Profile
 * type. The Profile constructor copies each field and wraps each native tile in a TileBean.
 * toNativeObject builds a new Profile from the current getters and turns each TileBean back into a
 * Tile. InstructorBean, StudentBean and TeachingAssistantBean reuse the copying constructor
 * through super(...). They override toNativeObject and repeat its field-by-field copy, so the list
 * of shared fields is kept in four places.
 */
package com.melnofen.mobile.models.shared.profile.bean;

import com.melnofen.mobile.models.shared.profile.Profile;
import com.melnofen.mobile.models.shared.profile.Tile;

import java.util.ArrayList;

public class ProfileBean {
    
    /**
     * Starts as an empty list so the constructor can append tiles without a null check. setTiles
     * can replace it with any list, including null, and toNativeObject checks for that.
     */
    private ArrayList<TileBean> tiles = new ArrayList<TileBean>();
    private String id;
    /**
     * Passed through as a plain int; no set of allowed values is checked here.
     */
    private int type;
    private String initial;
    private String title;
    private String userName;
    private String avatarUrl;
    private boolean avatarChangeable;
    private String lastName;
    private String firstName;
    private String displayName;
    private String email;
    private boolean disabled;
    private String myEduUrl;
    private boolean isPrivateFromOthers;

    /**
     * Leaves strings null, type 0, the flags false and the tile list empty.
     */
    public ProfileBean() {
    }
    
    public ProfileBean(Profile profile) {
        
        // A null profile, or one whose isNull() is true, leaves the bean at its defaults instead
        // of throwing. The subclasses depend on this, because they pass their argument straight to
        // super(...).
        if (profile != null && !profile.isNull()) {
            
            this.id = profile.GetId();
            this.type = profile.GetType();
            this.initial = profile.GetInitial();
            this.title = profile.GetTitle();
            this.userName = profile.GetUserName();
            this.avatarUrl = profile.GetAvatarUrl();
            this.avatarChangeable = profile.GetAvatarChangeable();
            this.lastName = profile.GetLastName();
            this.firstName = profile.GetFirstName();
            this.displayName = profile.GetDisplayName();
            this.email = profile.GetEmail();
            this.disabled = profile.GetDisabled();
            this.myEduUrl = profile.GetMyEduUrl();
            this.isPrivateFromOthers = profile.GetIsPrivateFromOthers();

            // The tile list is read only when GetTiles() is non-null and not isNull(). The loop
            // then walks getTiles() in source order and appends one TileBean per entry.
            if(profile.GetTiles() != null && !profile.GetTiles().isNull()) {
                final ArrayList<Tile> tiles = profile.getTiles();
                for (Tile tile : tiles) {
                    // A null entry is still wrapped: TileBean's constructor guards against null
                    // and gives a bean with default fields.
                    final TileBean tileBean = new TileBean(tile);
                    this.tiles.add(tileBean);
                }
            }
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
     * Initial
     */
    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getInitial() {
        return initial;
    }
    
    /**
     * Title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
    
    /**
     * User name
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
    
    /**
     * Avatar url
     */
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
    
    /**
     * Avatar changeable
     */
    public void setAvatarChangeable(boolean avatarChangeable) {
        this.avatarChangeable = avatarChangeable;
    }

    public boolean isAvatarChangeable() {
        return avatarChangeable;
    }
    
    /**
     * Last name
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLastName() {
        return lastName;
    }
    
    /**
     * First name
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getFirstName() {
        return firstName;
    }
    
    /**
     * Display name
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
    
    /**
     * Email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
    
    /**
     * Disabled
     */
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isDisabled() {
        return disabled;
    }
    
    /**
     * Myedu url
     */
    public void setMyEduUrl(String myEduUrl) {
        this.myEduUrl = myEduUrl;
    }

    public String getMyEduUrl() {
        return myEduUrl;
    }

    /**
     * IsPrivateFromOthers
     */
    public void setIsPrivateFromOthers(boolean isPrivateFromOthers) {
        this.isPrivateFromOthers = isPrivateFromOthers;
    }

    public boolean isPrivateFromOthers() {
        return isPrivateFromOthers;
    }

    /**
     * Tiles
     */
    public void setTiles(ArrayList<TileBean> tiles) {
        // Stores the caller's list itself, so later changes to that list show up through getTiles
        // and toNativeObject.
        this.tiles = tiles;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this bean.
     */
    public ArrayList<TileBean> getTiles() {
        return tiles;
    }

    public Profile toNativeObject() {

        // Fields are copied in declaration order. Strings go across only when non-null, so a null
        // here leaves the new Profile's own value for that field. Type and the three booleans are
        // always written.
        Profile profile = new Profile();
        
        /**
         * Id
         */
        if (this.getId() != null) {
            profile.SetId(this.getId());
        }
        
        /**
         * Type
         */
        profile.SetType(this.getType());
        
        /**
         * Initial
         */
        if (this.getInitial() != null) {
            profile.SetInitial(this.getInitial());
        }
        
        /**
         * Title
         */
        if (this.getTitle() != null) {
            profile.SetTitle(this.getTitle());
        }
        
        /**
         * User name
         */
        if (this.getUserName() != null) {
            profile.SetUserName(this.getUserName());
        }
        
        /**
         * Avatar url
         */
        if (this.getAvatarUrl() != null) {
            profile.SetAvatarUrl(this.getAvatarUrl());
        }
        
        /**
         * Avatar changeable
         */
        profile.SetAvatarChangeable(this.isAvatarChangeable());
        
        /**
         * Last name
         */
        if (this.getLastName() != null) {
            profile.SetLastName(this.getLastName());
        }
        
        /**
         * First name
         */
        if (this.getFirstName() != null) {
            profile.SetFirstName(this.getFirstName());
        }
        
        /**
         * Display name
         */
        if (this.getDisplayName() != null) {
            profile.SetDisplayName(this.getDisplayName());
        }
        
        /**
         * Email
         */
        if (this.getEmail() != null) {
            profile.SetEmail(this.getEmail());
        }
        
        /**
         * Disabled
         */
        profile.SetDisabled(this.isDisabled());
        
        /**
         * Myedu url
         */
        if (this.getMyEduUrl() != null) {
            profile.SetMyEduUrl(this.getMyEduUrl());
        }

        /**
         * IsPrivateFromOthers
         */
        profile.SetIsPrivateFromOthers(this.isPrivateFromOthers());

        /**
         * Tiles
         */
        if (this.getTiles() != null && this.getTiles().size() > 0) {
            // Converts each non-null TileBean in index order and skips null slots. For example,
            // [tileA, null, tileB] produces two tiles. A null or empty list skips setTiles, which
            // leaves the new Profile's tiles untouched.
            final ArrayList<Tile> tiles = new ArrayList<Tile>();
            for (int i = 0; i < this.getTiles().size(); i++) {
                if (this.getTiles().get(i) != null) {
                    tiles.add(this.getTiles().get(i).toNativeObject());
                }
            }
            profile.setTiles(tiles);
        }

        return profile;
    }
}
