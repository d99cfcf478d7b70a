/*
 * Not built: nothing reaches this. A data-transport metadata loader (SQLiteEventStore's
 * loadMetadata lambda) that R8 merged into MultiCallbackHelper, kept as it stood there.
 * MultiCallbackHelper no longer implements its interface, which the app never used.
 */
package app.util.bridge

import android.database.Cursor
import s3.u_2

class MetadataLoader(
    val target: Any,
) : u_2.a_2 {
    /**
     * Requires target to be a mutable map; groups rows by the long in column 0, adding a pair
     * built from columns 1 and 2. Reads the cursor to its end without closing it and always
     * returns null.
     */
    override fun apply(input: Any?): Unit? {
        // Only the map type is checked at runtime here; its key and value types are not checked.
        val result = target as MutableMap<Long, MutableSet<u_2.b_2>>
        val cursor = input as Cursor
        // Reading starts at the cursor's current position, so rows it has already passed are
        // skipped. Rows (5, x, t), (5, y, u) and (9, z, t) give {5 = {(x, t), (y, u)}, 9 = {(z,
        // t)}}.
        while (cursor.moveToNext()) {
            val rowId = cursor.getLong(0)
            val data1 = cursor.getString(1)
            val typeLabel = cursor.getString(2)
            // The first row for an id stores a new empty set in the map before its pair is added.
            val relations = result.get(rowId) ?: run {
                val temp = run {
                    val temp2 = HashSet<u_2.b_2>()
                    result.put(rowId, temp2)
                    temp2
                }
                temp
            }
            // Pairs go into a HashSet, so a pair equal to one already stored under that id is kept
            // once.
            relations.add(u_2.b_2(data1, typeLabel))
        }
        return null
    }
}
