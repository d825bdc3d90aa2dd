package com.zennetec.mobilesky.repository;

/**
 * The instance's content that documents are built from. DocumentRepository is given it through a
 * Provider; no caller uses a member of it.
 */
public class ContentRepository {
}
