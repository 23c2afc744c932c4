// Stand-in for the fast-scroll library's scroller (not served): its section indexer gives the
// text shown beside the scroll thumb for an adapter position.
package com.l4digital.fastscroll;

public class FastScroller {

    public interface SectionIndexer {
        String getSectionText(int position);
    }
}
