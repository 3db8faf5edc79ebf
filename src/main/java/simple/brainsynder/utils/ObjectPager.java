package simple.brainsynder.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a live list into pages of perPage entries; page numbers start at 1 and the last page may
 * be short. A page past the end is empty.
 */
public class ObjectPager<T> {
    private int perPage;
    private List<T> raw;

    public ObjectPager(int perPage, List<T> raw) {
        this.perPage = perPage;
        this.raw = raw;
    }

    public List<T> getRaw() {
        return raw;
    }

    public int totalPages() {
        return (int) Math.ceil((double) raw.size() / (double) perPage);
    }

    public List<T> getPage(int number) {
        int first = perPage * (Math.abs(number) - 1);
        List<T> page = new ArrayList<>();
        for (int i = Math.max(first, 0); i < first + perPage && i < raw.size(); i++) {
            page.add(raw.get(i));
        }
        return page;
    }
}
