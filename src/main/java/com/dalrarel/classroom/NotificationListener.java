package com.dalrarel.classroom;

/**
 * Lets you process requests from the NativeNotifier.
 */
public interface NotificationListener {

    /**
     * @param notification
     *            class Notification which consists of String and int64 to be generic
     */
    void onNotification(Notification notification);

    /**
     * Value object: a name plus a long. The narrowing accessors below truncate the value and never
     * check its range.
     */
    class Notification {

        private final String name;
        private final long value;

        /**
         * Defines how a Notification shall look like - one string and one int64
         * @param name string of notification
         * @param value int64 of the notification
         */
        public Notification(final String name, final long value) {
            this.name = name;
            this.value = value;
        }

        /**
         * @return The notification name.
         */
        public String getName() {
            return name;
        }

        /**
         * @return The generic long value of the notification.
         */
        public long getValue() {
            return value;
        }

        /**
         * @return getValue casted as an integer
         */
        public int intValue() {
            // Keeps only the low 32 bits. For example, 4294967297 (2^32+1) gives 1.
            return (int) value;
        }

        /**
         * @return getValue()
         */
        public long longValue() {
            return value;
        }

        public short shortValue() {
            // Keeps the low 16 bits. 65537 gives 1, and 32768 gives -32768.
            return (short) value;
        }

        public byte byteValue() {
            // Keeps the low 8 bits, so 255 gives -1.
            return (byte) value;
        }

        public char charValue() {
            return (char) value;
        }

        public boolean booleanValue() {
            // Any nonzero value counts as true, negatives included.
            return value != 0;
        }

        @Override
        public int hashCode() {
            // The sum is truncated to int. The constructor accepts a null name, but hashCode and
            // equals then throw NullPointerException.
            return (int) (name.hashCode() + value);
        }

        @Override
        public boolean equals(final Object obj) {
            boolean result = false;
            // This uses instanceof, so a subclass instance with the same name and value counts as
            // equal.
            if (obj instanceof Notification) {
                final Notification otherNotification = (Notification) obj;
                result = name.equals(otherNotification.name) && value == otherNotification.value;
            }
            return result;
        }

        @Override
        public String toString() {
            return "Notification: '" + name + "' val=" + value;
        }
    }
}
