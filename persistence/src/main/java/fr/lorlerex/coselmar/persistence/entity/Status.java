package fr.lorlerex.coselmar.persistence.entity;

/**
 * Session states of a question. Declaration order sets ordinal(), so reordering the constants
 * changes compareTo results and any stored ordinals.
 */
public enum Status {
  /** Nouvelle session. */
  OPEN,

  /** Session en cours. */
  IN_PROGRESS,

  /** Session fermée. */
  CLOSED,

  /** Session ajournée. */
  ADJOURNED;
}
