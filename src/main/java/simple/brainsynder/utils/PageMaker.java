package simple.brainsynder.utils;

import java.util.ArrayList;

/**
 * Pages of text entries; getRaw() is the live list, so clearing and refilling it changes the pages.
 */
public class PageMaker extends ObjectPager<String> {
    public PageMaker(ArrayList<String> raw, int perPage) {
        super(perPage, raw);
    }
}
