/*
 * Immutable pair of a host type and a hosts string, with equality, hash code and text form all
 * built from both fields.
 */
package com.melnofen.mobile.android.bbkit.data;

import java.util.Objects;

public final class HostBean {
    public final String hostType;
    public final String hosts;

    public HostBean(String host_type,String hosts) {
        this.hostType = host_type;
        this.hosts = hosts;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof HostBean) {
            HostBean bean = (HostBean) o;
            // Objects.equals treats two nulls as equal, so beans whose fields are both null match.
            if (Objects.equals(hostType, bean.hostType) && Objects.equals(hosts, bean.hosts)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(hostType) + hash(hosts), with a null field hashing to 0, so a bean
        // with both fields null hashes to 0.
        int result = Objects.hashCode(hostType) * 31;
        return Objects.hashCode(hosts) + result;
    }

    public String hostType() {
        return hostType;
    }

    public String hosts() {
        return hosts;
    }

    @Override
    public final String toString() {
        Object[] values = new Object[2];
        int i = 0;
        values[0] = hostType;
        values[1] = hosts;
        String[] names;
        // Splitting the fixed label string gives two labels that pair by index with values, so
        // hostType x and hosts y print as "HostBean[a=x, b=y]".
        if ("a;b".length() == 0) {
            names = new String[0];
        } else {
            names = "a;b".split(";");
        }
        StringBuilder builder = new StringBuilder("HostBean[");
        for (; i < names.length; i++) {
            builder.append(names[i]);
            builder.append("=");
            builder.append(values[i]);
            // Skips the separator after the last pair so no trailing comma appears.
            if (i != names.length - 1) {
                builder.append(", ");
            }
        }
        return builder.append("]").toString();
    }
}
