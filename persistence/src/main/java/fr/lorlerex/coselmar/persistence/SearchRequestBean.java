package fr.lorlerex.coselmar.persistence;

import java.util.List;

/**
 * A search: keywords that must all match, and the page asked for. A request that sets neither
 * page nor limit asks for all results (page 0, limit -1).
 */
public class SearchRequestBean {

    protected List<String> fullTextSearch;

    protected int page;

    protected int limit = -1;

    public List<String> getFullTextSearch() {
        return fullTextSearch;
    }

    public void setFullTextSearch(List<String> fullTextSearch) {
        this.fullTextSearch = fullTextSearch;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
