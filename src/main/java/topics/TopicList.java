/*
 * Wraps a list of topics and compares it without regard to order. Two lists are equal when they
 * have the same size and the same set of elements, and the hash is taken over that set so it
 * agrees with equality.
 */
package topics;

import kotlin.jvm.internal.Intrinsics;

import java.util.AbstractCollection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class TopicList {
    public final AbstractCollection topics;


    public TopicList(List topics)
    {
        Intrinsics.checkNotNullParameter(topics, "topics");
        // The list must also be an AbstractCollection, such as an ArrayList, or this cast throws
        // ClassCastException.
        this.topics = (AbstractCollection) topics;
    }


    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(!(obj instanceof TopicList)) {
            return false;
        } else {
            TopicList other = (TopicList)obj;
            // Sizes are compared before sets, so a list of 3 is never equal to a list of 2 with
            // the same elements. Lists [a, a, b] and [a, b, b], however, do compare equal.
            if(((List) this.topics).size() != ((List) other.topics).size()) {
                return false;
            } else {
                return new HashSet(this.topics).equals((Object)new HashSet(other.topics));
            }
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new HashSet(this.topics));
    }

    @Override
    public final String toString() {
        return "Topics=" + this.topics;
    }
}
