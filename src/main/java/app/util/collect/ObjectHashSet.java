/*
 * Hash set using open addressing with linear probing over a power-of-two array. A hash code is
 * multiplied by a fixed odd constant, its upper 16 bits are folded into the lower ones, and the
 * mask picks the home slot. add probes forward until it finds an equal element or an empty slot.
 * Once size reaches three quarters of capacity, add doubles and rehashes the table, so an empty
 * slot always remains and probes end. Elements must be non-null, since add calls hashCode on them,
 * and their hash codes must not change while they are stored.
 */
package app.util.collect;

public final class ObjectHashSet<T> {
    public T[] table;
    public int size;
    public int mask;
    public int resizeThreshold;

    public ObjectHashSet() {
        // 32 - numberOfLeadingZeros(15) is 32 - 28 = 4, so the starting capacity is 1 << 4 = 16,
        // giving mask 15 and resize threshold 12.
        int capacity = 1 << 32 - Integer.numberOfLeadingZeros(15);

        this.mask = capacity - 1;
        this.resizeThreshold = (int) (capacity * 0.75f);
        this.table = (T[]) (new Object[capacity]);
    }

    /**
     * Adds the given object to this set. If the object is already in this set, it will not be added.
     *
     * @param object The object to add to this set.
     */
    public void add(Object object) {
        T[] table = this.table;
        int mask = this.mask;
        int index = object.hashCode() * -1640531527;
        index ^= index >>> 16;
        index &= mask;

        T obj = table[index];
        if (obj != null) {
            if (obj.equals(object)) return;

            while (true) {
                index = (index + 1) & mask;
                obj = table[index];
                if (null == obj) {
                    break;
                } else if (obj.equals(object)) {
                    return;
                }
            }
        }
        table[index] = (T) object;
        // Example: the 12th element in 16 slots triggers growth to 32 slots, mask 31 and threshold
        // 24.
        if (++size >= resizeThreshold) {
            T[] oldTable = this.table;

            int oldCapacity = oldTable.length;
            int newCapacity = oldCapacity << 1;
            mask = newCapacity - 1;

            int currentIndex = size;
            Object[] newTable = new Object[newCapacity];

            int j;
            // Scans the old array from its top index downward and places each of the size entries
            // by probing the new array. No equality check is needed because the entries are
            // already distinct, and the loop stops once size entries have been moved.
            while (currentIndex-- != 0) {
                do {
                    j = --oldCapacity;
                } while (oldTable[j] == null);
                int i = oldTable[j].hashCode() * -1640531527;
                int pos;
                if (newTable[pos = ((i = i ^ i >>> 16) & mask)] != null)
                    while (newTable[pos = ((pos + 1) & mask)] != null) {
                    }
                newTable[pos] = oldTable[j];
            }

            this.mask = mask;
            this.resizeThreshold = (int) (newCapacity * 0.75f);
            this.table = (T[]) newTable;
        }
    }

    /**
     * Call after the element at pos has been taken out, passing the table and mask in use; this
     * method lowers size. Walking forward from the gap, any entry whose home slot is not
     * cyclically in (gap, its position] moves into the gap, and the gap moves to that entry's old
     * slot. The first empty slot ends the walk, and the last gap is set to null. Example with mask
     * 15: with the gap at 3, an entry at 4 whose home is 3 moves to 3, and the gap becomes 4.
     */
    public void shiftAfterRemove(int pos, final int mask, Object[] table) {
        --size;
        Object e;
        int last;
        int slot;
        for (; ; ) {
            pos = ((last = pos) + 1) & mask;
            while (true) {
                if ((e = table[pos]) == null) {
                    table[last] = null;
                    return;
                }
                slot = e.hashCode() * -1640531527;
                slot ^= slot >>> 16;
                slot &= mask;
                if (last <= pos) {
                    if (last >= slot || slot > pos)
                        break;
                } else if (last >= slot && slot > pos)
                    break;
                pos = (pos + 1) & mask;
            }
            table[last] = e;
        }
    }
}
