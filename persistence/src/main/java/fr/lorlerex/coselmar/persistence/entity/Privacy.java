package fr.lorlerex.coselmar.persistence.entity;

/**
 * Privacy of a document or a question. Stored by ordinal, as Status is.
 */
public enum Privacy {
  /** Public. */
  PUBLIC,

  /** Privé. */
  PRIVATE,

  /** Restreint aux groupes autorisés (voir Document#getRestrictedList). */
  RESTRICTED;
}
