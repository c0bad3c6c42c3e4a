/*
 * Value object pairing a group index with an optional data offset; equals, hashCode and toString
 * cover both fields.
 */
package app.slots;

import m3.i_2;

public final class ObjectLocation {
    public final int group;
    public final Integer dataOffset;

    public ObjectLocation(int i, Integer num) {
        this.group = i;
        this.dataOffset = num;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObjectLocation)) {
            return false;
        }
        ObjectLocation objectLocation = (ObjectLocation) obj;
        return this.group == objectLocation.group && i_2.a(this.dataOffset, objectLocation.dataOffset);
    }

    public final int hashCode() {
        int i = this.group * 31;
        Integer num = this.dataOffset;
        // A null offset hashes as 0. For example, group 3 with no offset gives 93, and group 3
        // with offset 5 gives 98.
        return i + (num == null ? 0 : num.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ObjectLocation(group=").append(this.group);
        sb.append(", dataOffset=");
        sb.append(this.dataOffset);
        sb.append(')');
        return sb.toString();
    }
}
