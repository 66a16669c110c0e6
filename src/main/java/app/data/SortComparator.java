/*
 * Supplies several orderings through one Comparator, whose id is fixed at construction and picks
 * the rule used in compare. Each branch casts both arguments to its expected type, so an instance
 * must only sort values of that type. Most branches return the difference of an int field, and any
 * id outside 0 to 8 orders f_2 values by z.
 */
package app.data;

import I0.s_2;
import I0.x_2;

import U.E_2;
import U.Q_2;

import app.contact.ContactRecord;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;
import java.util.WeakHashMap;

import m6.e_2;

import y.f_2;

/**
 * Shared comparator; {@link #id} selects which ordering is applied.
 */
public final class SortComparator implements Comparator {
    public final int id;

    public SortComparator(int id) {
        this.id = id;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object other) {
        switch (this.id) {
            case 0:
                ContactRecord contact = (ContactRecord) obj;
                ContactRecord otherContact = (ContactRecord) other;
                // Descending by type: types 2 and 5 give 5 - 2 = 3, so the type-5 record sorts
                // first.
                return otherContact.type - contact.type;
            case 1:
                View topView = (View) obj;
                View otherTopView = (View) other;
                // Ascending by top edge, so views nearer the top of their parent come first.
                return topView.getTop() - otherTopView.getTop();
            case 2:
                View elevatedView = (View) obj;
                View otherElevatedView = (View) other;
                WeakHashMap viewMap = Q_2.a;
                float elevation = E_2.m(elevatedView);
                float otherElevation = E_2.m(otherElevatedView);
                // Descending by the value E_2.m returns: 4.0 against 2.0 gives -1, putting the
                // first view earlier; equal values give 0.
                if (elevation > otherElevation) {
                    return -1;
                }
                return elevation < otherElevation ? 1 : 0;
            case 3:
                s_2 entry = (s_2) obj;
                s_2 otherEntry = (s_2) other;
                int firstDiff = entry.a - otherEntry.a;
                // Orders by a and only breaks ties by b: (1,9) precedes (2,0), while (3,1)
                // precedes (3,4).
                return firstDiff == 0 ? entry.b - otherEntry.b : firstDiff;
            case 4:
                x_2 task = (x_2) obj;
                x_2 otherTask = (x_2) other;
                RecyclerView taskView = task.d;
                // Tasks with a view first, then flagged ones, then by descending b and ascending c
                if ((taskView == null) != (otherTask.d == null)) {
                    return taskView == null ? 1 : -1;
                }
                boolean flagged = task.a;
                if (flagged != otherTask.a) {
                    return flagged ? -1 : 1;
                }
                // With b of 7 against 3, this gives 3 - 7 = -4, so the b=7 task comes first.
                int rankDiff = otherTask.b - task.b;
                if (rankDiff != 0) {
                    return rankDiff;
                }
                return task.c - otherTask.c;
            case 5:
                int[] pair = (int[]) obj;
                int[] otherPair = (int[]) other;
                // Only the first element counts. Pairs with equal first elements compare as 0 and
                // keep their input order under a stable sort such as List.sort.
                return pair[0] - otherPair[0];
            case 6:
                // Natural ordering of the arguments themselves; both must be mutually Comparable.
                return ((Comparable) obj).compareTo((Comparable) other);
            case 7:
                Long value = (Long) obj;
                Long otherValue = (Long) other;
                // Long.compare is used because the difference of two longs cannot be returned as
                // an int.
                return Long.compare(value.longValue(), otherValue.longValue());
            case 8:
                e_2 item = (e_2) obj;
                e_2 otherItem = (e_2) other;
                // Ascending by d; for example, d values 5 and 2 give 3, so the item with 2 sorts
                // first.
                return item.d - otherItem.d;
            default:
                f_2 variable = (f_2) obj;
                f_2 otherVariable = (f_2) other;
                return variable.z - otherVariable.z;
        }
    }
}
