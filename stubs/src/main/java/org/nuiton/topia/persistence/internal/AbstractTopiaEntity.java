package org.nuiton.topia.persistence.internal;

import java.io.Serializable;

import org.nuiton.topia.persistence.TopiaEntity;

/**
 * Stand-in for ToPIA 3 (not served here): base class of entities, holding the topia id.
 */
public abstract class AbstractTopiaEntity implements TopiaEntity, Serializable {

    protected String topiaId;

    @Override
    public String getTopiaId() {
        return topiaId;
    }

    @Override
    public void setTopiaId(String topiaId) {
        this.topiaId = topiaId;
    }
}
