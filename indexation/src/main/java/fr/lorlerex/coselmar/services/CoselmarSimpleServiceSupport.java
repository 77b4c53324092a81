package fr.lorlerex.coselmar.services;

import fr.lorlerex.coselmar.services.indexation.LuceneUtils;

/**
 * Base class of the services. Whoever creates a service hands it the index holder it works on;
 * services given the same holder share one index.
 */
public class CoselmarSimpleServiceSupport {

	protected LuceneUtils luceneUtils;

	public LuceneUtils getLuceneUtils() {
		return luceneUtils;
	}

	public void setLuceneUtils(LuceneUtils luceneUtils) {
		this.luceneUtils = luceneUtils;
	}

}
