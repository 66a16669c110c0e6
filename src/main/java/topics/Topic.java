/*
 * Immutable value holding a topic code with its taxonomy and model versions. Equality, hashing and
 * the text form all use all three fields.
 */
package topics;

/**
 *	주제(topic )의 모델 버전, 분류 버전 및 실제 주제 식별자를 포함합니다.
 */
public final class Topic {
    public final long taxonomyVersion;
    public final long modelVersion;
    public final int topicCode;

    /**
     * The constructor takes topicCode first, unlike the order in which the fields are declared.
     */
    public Topic(int topicCode, long taxonomyVersion, long modelVersion) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(!(obj instanceof Topic)) {
            return false;
        } else {
            // Equal only when all three fields match.
            boolean r1 = ((Topic)obj).taxonomyVersion != this.taxonomyVersion
                    ? false
                    : (this.modelVersion != ((Topic)obj).modelVersion
                        ? false
                        : (this.topicCode != ((Topic)obj).topicCode
                                ? false
                                : true));
            return r1;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual multiplier 31. For example, taxonomy 1, model 2, code
        // 3 gives (1 * 31 + 2) * 31 + 3 = 1026.
        return (Long.hashCode(this.taxonomyVersion) * 31 + Long.hashCode(this.modelVersion)) * 31 + Integer.hashCode(this.topicCode);
    }

    @Override
    public final String toString() {
        return "Topic { " + "TaxonomyVersion=" + this.taxonomyVersion + ", ModelVersion=" + this.modelVersion + ", TopicCode=" + this.topicCode +" }";
    }
}
