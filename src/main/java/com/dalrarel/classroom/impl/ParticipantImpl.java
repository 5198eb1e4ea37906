/*
 * Presents a native participant as a Participant by passing the NativeSharedPtr's address to a
 * ParticipantWrapper for every query. Most getters check isValid first and return "", false, 0 or
 * null once the pointer is disposed; getAddress, getRoomID, getNativeAddress and hashCode do not,
 * so after dispose they throw from NativeSharedPtr.getAddress. Rooms and permissions come back as
 * native addresses and are turned into objects by factories, with zero meaning none. Annotation
 * images come back as bytes and are decoded by a replaceable bitmap factory, which logs a hex
 * prefix when decoding yields null.
 */
package com.dalrarel.classroom.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.dalrarel.classroom.Classroom.Factory1Arg;
import com.dalrarel.classroom.Participant;
import com.dalrarel.classroom.Permission;
import com.dalrarel.classroom.Room;
import com.dalrarel.classroom.impl.NativeSharedPtr.Deallocator;

/**
 * A Java wrapper for Participant
 */
public class ParticipantImpl implements Participant {
    /**
     * Owns the native participant; dispose releases it through this pointer.
     */
    private final NativeSharedPtr ptr;
    private final ParticipantWrapper wrapper;
    private final Factory1Arg<Room,Long> roomFactory;

    /**
     * Replaceable through setPermissionFactory, so a caller can supply permissions that are not
     * native-backed.
     */
    private Factory1Arg<Permission,Long> permissionFactory;
    private Factory1Arg<Bitmap,byte[]> bitmapFactory;

    /**
     * Shared by every NativeSharedPtr that PermissionFactory creates; it routes their release back
     * to wrapper.deallocatePermission.
     */
    private Deallocator deallocator;

    public ParticipantImpl(final NativeSharedPtr nativeSharedPtr, final ParticipantWrapper wrapper, final Factory1Arg<Room,Long> rooms) {
        this.ptr = nativeSharedPtr;
        this.wrapper = wrapper;
        this.permissionFactory = new PermissionFactory();
        this.roomFactory = rooms;
        this.deallocator = new PermissionDeallocator();
        this.bitmapFactory = new BitmapDecoder();
    }

    /**
     * Replaces the factory that creates permissions.
     *
     * @param f a new factory
     */
    public void setPermissionFactory(Factory1Arg<Permission, Long> f){
        this.permissionFactory = f;
    }

    /**
     * Replaces the factory that decodes annotation images.
     *
     * @param f a new factory
     */
    public void setBitmapFactory(Factory1Arg<Bitmap, byte[]> f){
        this.bitmapFactory = f;
    }


    /* (non-Javadoc)
     * @see com.dalrarel.classroom.Participant#dispose()
     */
    @Override
    public void dispose() {
        // Releases only the participant's pointer; each Permission returned by
        // getPermissionForName holds its own NativeSharedPtr and must be disposed on its own.
        this.ptr.dispose();
    }


    /* (non-Javadoc)
    * @see com.dalrarel.classroom.Participant#getName()
    */
    @Override
    public String getName() {
        return (!isValid())
            ? ""
            : wrapper.getName(this.ptr.getAddress());
    }

    /* (non-Javadoc)
   * @see com.dalrarel.classroom.Participant#getDisplayName()
   */
    @Override
    public String getDisplayName() {
        return (!isValid())
                ? ""
                : wrapper.getDisplayName(this.ptr.getAddress());
    }

    /*
  * @see com.dalrarel.classroom.Participant#isValid()
  */
    @Override
    public boolean isValid() {
        // Null-safe, so the guarded getters return defaults rather than throwing when no pointer
        // was supplied.
        return (this.ptr != null && this.ptr.isValid());
    }

    /* (non-Javadoc)
 * @see com.dalrarel.classroom.Participant#getAddress()
 */
    @Override
    public int getAddress() {
        // No validity check: after dispose this throws RuntimeException, and equals and hashCode
        // rely on it.
        return wrapper.getAddress(this.ptr.getAddress());
    }

    /* (non-Javadoc)
 * @see com.dalrarel.classroom.Participant#getRoomID()
 */
    @Override
    public int getRoomID() {
        return wrapper.getRoomID(this.ptr.getAddress());
    }

    /* (non-Javadoc)
 * @see com.dalrarel.classroom.Participant#isVisible()
 */
    @Override
    public boolean isVisible() {
        return (!isValid())
                ? false
                : wrapper.isVisible(this.ptr.getAddress());
    }

    /* (non-Javadoc)
     * @see com.dalrarel.classroom.Participant#isMe()
     */
    @Override
    public boolean isMe() {
        return (!isValid())
            ? false
            : wrapper.isMe(this.ptr.getAddress());
    }

    /* (non-Javadoc)
     * @see com.dalrarel.classroom.Participant#isModerator()
     */
    @Override
    public boolean isModerator() {
        return (!isValid())
                ? false
                : wrapper.isModerator(this.ptr.getAddress());
    }


    @Override
    public boolean isModeratorOfRecord() {
        return (!isValid())
                ? false
                : wrapper.isModeratorOfRecord(this.ptr.getAddress());
    }


    @Override
    public boolean isPresenter() {
        return (!isValid())
                ? false
                : wrapper.isPresenter(this.ptr.getAddress());
    }


    /* (non-Javadoc)
  * @see com.dalrarel.classroom.Participant#getRoom()
  */
    @Override
    public Room getRoom() {
        Room room = null;

        if (isValid()) {
            long nativePtr = wrapper.getRoom(this.ptr.getAddress());
            // Zero means the native side has no room, so null is returned without calling the
            // factory.
            if (nativePtr != 0) {
                room = roomFactory.get(nativePtr);
            }
        }

        return room;
    }


    /* (non-Javadoc)
     * @see com.dalrarel.classroom.Participant#getIntegerValueForAnnotation(java.lang.String)
     */
    @Override
    public int getIntegerValueForAnnotation(String annotation) {
        return (!isValid())
            ? 0
            : wrapper.getAnnotationInt(this.ptr.getAddress(), annotation);
    }


    /* (non-Javadoc)
     * @see com.dalrarel.classroom.Participant#getBooleanValueForAnnotation(java.lang.String)
     */
    @Override
    public boolean getBooleanValueForAnnotation(String annotation) {
        return (!isValid())
                ? false
                : wrapper.getAnnotationBoolean(this.ptr.getAddress(), annotation);
    }


    /* (non-Javadoc)
     * @see com.dalrarel.classroom.Participant#getStringValueForAnnotation(java.lang.String)
     */
    @Override
    public String getStringValueForAnnotation(String annotation) {
        return (!isValid())
                ? ""
                : wrapper.getAnnotationString(this.ptr.getAddress(), annotation);
    }


    @Override
    public Bitmap getBitmapValueForAnnotation(String annotation) {
        Bitmap decodedImage = null;
        if (isValid()){
            byte[] imageData = wrapper.getAnnotationImage(this.ptr.getAddress(), annotation);
            // Null or empty image data yields null without calling the decoder.
            if (imageData!=null && imageData.length != 0){
                decodedImage = this.bitmapFactory.get(imageData);
                if (decodedImage == null){
                    StringBuilder b = new StringBuilder();
                    // Logs at most the first 32 bytes; for a 5-byte buffer tail is 5.
                    int tail = 32 > imageData.length ? imageData.length : 32;
                    for (int i = 0; i < tail; ++i) {
                        // Masking turns the signed byte into 0..255, for example -1 becomes 255
                        // and prints as "ff".
                        int byteVal = (imageData[i] & 0xff);
                        // Pads single-digit values so each byte prints as two hex digits, for
                        // example 10 prints as "0a".
                        if (byteVal < 0x10) {
                            b.append('0');
                        }
                        b.append(Integer.toHexString(byteVal));
                        // A space follows every fourth byte, so 8 bytes print as two groups of 8
                        // digits; trim removes the space after the last group.
                        if (i % 4 == 3) {
                            b.append(' ');
                        }
                    }
                    Log.e(getClass().getSimpleName(), "failed to decode " + imageData.length + " bytes of image data for annotation '" + annotation + "':\n  " + b.toString().trim());
                }
            }
        }
        return decodedImage;
    }


    /**
     * Decodes the byte array of image data into a {@link Bitmap}
     */
    class BitmapDecoder implements Factory1Arg<Bitmap,byte[]>
    {
        public Bitmap get(byte[] imageData){
            return decode(imageData);
        }

        public Bitmap decode(byte[] imageData){
            // BitmapFactory.decodeByteArray returns null for data it cannot decode, which triggers
            // the logging branch in the caller.
            return BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
        }
    }


    /* (non-Javadoc)
     * @see com.dalrarel.classroom.Participant#getPermissionForName(java.lang.String)
     */
    @Override
    public Permission getPermissionForName(String feature) {
        Permission permission = null;

        if (isValid()){
            // Zero means no permission of that name, and null is returned.
            long address = wrapper.getPermissionForName(this.ptr.getAddress(), feature);
            if (address!=0){
                // Each call builds a new Permission with its own registered NativeSharedPtr, which
                // the caller must dispose.
                permission = this.permissionFactory.get(address);
            }
        }

        return permission;
    }

    /* (non-Javadoc)
    * @see com.dalrarel.classroom.Participant#getNativeAddress()
    */
    @Override
    public long getNativeAddress(){
        return this.ptr.getAddress();
    }


    @Override
    public String toString(){
        return (!isValid())
                ? ""
                : wrapper.toString(this.ptr.getAddress());
    }

    /* (non-Javadoc)
    * @see java.lang.Object#equals(java.lang.Object)
    */
    @Override
    public boolean equals(java.lang.Object o){
        // Compares the native int addresses; if either side is invalid the result is false, so a
        // disposed participant equals nothing, not even itself.
        return (o!=null
                && o instanceof Participant
                && isValid()
                && ((Participant)o).isValid() )
                ? ((Participant)o).getAddress() == getAddress()
                : false;
    }


    /* (non-Javadoc)
    * @see java.lang.Object#hashCode()
    */
    @Override
    public int hashCode(){
        return getAddress();
    }


    /**
     * Wraps native Permission factory for use by callbacks.
     * <p>
     * This is immutable.
     */
    class PermissionFactory implements Factory1Arg<Permission,Long>
    {
        /**
         * Inside this class "wrapper" means this PermissionWrapper, not the outer
         * ParticipantWrapper.
         */
        final PermissionWrapper wrapper;

        PermissionFactory(){
            this.wrapper = new PermissionWrapperImpl();
        }

        /* (non-Javadoc)
         * @see com.dalrarel.classroom.Classroom.Factory1Arg#get(java.lang.Object)
         */
        public Permission get(Long address){
            return createPermission(address);
        }

        public Permission createPermission(Long address){
            // The Long is unboxed, so null throws NullPointerException, and NativeSharedPtr
            // rejects zero; the outer deallocator is attached so release goes through the
            // participant's wrapper.
            return new PermissionImpl(
                    new NativeSharedPtr(address, deallocator, "Permission"),
                    this.wrapper );
        }
    }


    /* (non-Javadoc)
     * Deallocates the permission on behalf of the PermissionImpl wrapper.
     */
    class PermissionDeallocator implements Deallocator
    {
        public void deallocate(long nativePtr){
            // Here "wrapper" is the outer ParticipantWrapper, the same native interface that
            // handed out the permission address.
            wrapper.deallocatePermission(nativePtr);
        }
    }
}
