/*
 * Holds a user profile: name parts, several identifiers, contact and address strings, two int
 * settings, a role string and three flags. Each getter returns its field and each setter assigns
 * it with no validation, trimming or derivation, so every field is independent of the others.
 * BbStreamObjectBean refers to an instance as the creator of a stream entry.
 */
package com.melnofen.android.bblearnstream.bean;

public class BbStreamProfileBean
{

    public BbStreamProfileBean()
    {
    }

    /**
     * Fields are public and the constructor sets nothing, so a new profile has every String null,
     * both ints zero and all three flags false.
     */
    public String avatarUrl;
    public String city;
    public String country;
    /**
     * displayName is not built from firstName and lastName here; each is set on its own, so
     * changing a name part leaves displayName as it was.
     */
    public String displayName;
    public String email;
    public String firstName;
    /**
     * id, membershipId, profileUserId and studentId are stored separately, and nothing here links
     * them or checks them against each other.
     */
    public String id;
    /**
     * initial is not derived from firstName or lastName, so whoever sets the names has to keep it
     * in step.
     */
    public String initial;
    public String lastName;
    public String membershipId;
    public String myEduUrl;
    public String profileUserId;
    public String state;
    /**
     * street1, street2, city, state, zipCode and country are independent strings; none is required
     * and they are never checked as a group, so a partly filled address is possible.
     */
    public String street1;
    public String street2;
    public String studentId;
    public String title;
    /**
     * type and ultraUiLandingPage are plain ints with no allowed range enforced in this class.
     */
    public int type;
    public int ultraUiLandingPage;
    public String userName;
    public String userRole;
    public String zipCode;
    /**
     * privateFromOthers is read by isPrivateFromOthers but written by setIsPrivateFromOthers,
     * unlike avatarChangeable and disabled, whose setters match their getters.
     */
    public boolean privateFromOthers;
    public boolean avatarChangeable;
    public boolean disabled;

    public String getAvatarUrl()
    {
        return avatarUrl;
    }

    public String getCity()
    {
        return city;
    }

    public String getCountry()
    {
        return country;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public String getEmail()
    {
        return email;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public String getId()
    {
        return id;
    }

    public String getInitial()
    {
        return initial;
    }

    public String getLastName()
    {
        return lastName;
    }

    public String getMembershipId()
    {
        return membershipId;
    }

    public String getMyEduUrl()
    {
        return myEduUrl;
    }

    public String getProfileUserId()
    {
        return profileUserId;
    }

    public String getState()
    {
        return state;
    }

    public String getStreet1()
    {
        return street1;
    }

    public String getStreet2()
    {
        return street2;
    }

    public String getStudentId()
    {
        return studentId;
    }

    public String getTitle()
    {
        return title;
    }

    public int getType()
    {
        return type;
    }

    public int getUltraUiLandingPage()
    {
        return ultraUiLandingPage;
    }

    public String getUserName()
    {
        return userName;
    }

    public String getUserRole()
    {
        return userRole;
    }

    public String getZipCode()
    {
        return zipCode;
    }

    public boolean isAvatarChangeable()
    {
        return avatarChangeable;
    }

    public boolean isDisabled()
    {
        return disabled;
    }

    public boolean isPrivateFromOthers()
    {
        return privateFromOthers;
    }

    public void setAvatarChangeable(boolean flag)
    {
        avatarChangeable = flag;
    }

    public void setAvatarUrl(String s)
    {
        avatarUrl = s;
    }

    public void setCity(String s)
    {
        city = s;
    }

    public void setCountry(String s)
    {
        country = s;
    }

    public void setDisabled(boolean flag)
    {
        disabled = flag;
    }

    public void setDisplayName(String s)
    {
        displayName = s;
    }

    public void setEmail(String s)
    {
        email = s;
    }

    public void setFirstName(String s)
    {
        firstName = s;
    }

    public void setId(String s)
    {
        id = s;
    }

    public void setInitial(String s)
    {
        initial = s;
    }

    public void setIsPrivateFromOthers(boolean flag)
    {
        privateFromOthers = flag;
    }

    public void setLastName(String s)
    {
        lastName = s;
    }

    public void setMembershipId(String s)
    {
        membershipId = s;
    }

    public void setMyEduUrl(String s)
    {
        myEduUrl = s;
    }

    public void setProfileUserId(String s)
    {
        profileUserId = s;
    }

    public void setState(String s)
    {
        state = s;
    }

    public void setStreet1(String s)
    {
        street1 = s;
    }

    public void setStreet2(String s)
    {
        street2 = s;
    }

    public void setStudentId(String s)
    {
        studentId = s;
    }

    public void setTitle(String s)
    {
        title = s;
    }

    public void setType(int i)
    {
        type = i;
    }

    public void setUltraUiLandingPage(int i)
    {
        ultraUiLandingPage = i;
    }

    public void setUserName(String s)
    {
        userName = s;
    }

    public void setUserRole(String s)
    {
        userRole = s;
    }

    public void setZipCode(String s)
    {
        zipCode = s;
    }
}
