/*
 * Finds documents whose keywords contain every given keyword by putting one contains criterion per
 * keyword on a single query builder.
 */
package fr.lorlerex.coselmar.persistence.entity;

import java.util.List;

public class DocumentTopiaDao extends AbstractDocumentTopiaDao<Document> {

    public List<Document> findAllContainingAllKeywords(List<String> keywords) {

        InnerTopiaQueryBuilderAddCriteriaOrRunQueryStep<Document> queryBuilder = newQueryBuilder();
        for (String keyword: keywords) {
            // Criteria pile up on the same builder; an empty list adds none.
            queryBuilder.addContains(Document.PROPERTY_KEYWORDS, keyword);
        }
        List<Document> documents = queryBuilder.findAll();
        return documents;
    }
}
