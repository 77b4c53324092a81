package org.nuiton.topia.persistence;

import java.util.UUID;

/**
 * Stand-in for ToPIA 3 (not served here): makes a new unique topia id for a new entity.
 */
public class TopiaIdFactory {

    public String newTopiaId(Class<? extends TopiaEntity> entityClass) {
        return entityClass.getName() + '#' + UUID.randomUUID();
    }
}
