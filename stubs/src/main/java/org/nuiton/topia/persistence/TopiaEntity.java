package org.nuiton.topia.persistence;

/**
 * Stand-in for ToPIA 3 (not served here): an entity known by its topia id.
 */
public interface TopiaEntity {

    String getTopiaId();

    void setTopiaId(String topiaId);
}
