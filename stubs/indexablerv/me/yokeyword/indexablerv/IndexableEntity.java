/* Stand-in for IndexableRecyclerView's (me.yokeyword.indexablerv) IndexableEntity, written from the app's calls. */
package me.yokeyword.indexablerv;

/** A datum grouped by the index letter of one of its fields. */
public interface IndexableEntity {
    /** The text the datum is indexed by, such as a name. */
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    /** Receives the index letter found for the field ("#" when it has none). */
    void setFieldPinyinIndexBy(String pinyin);
}
