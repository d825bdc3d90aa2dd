package com.zennetec.nowchat.network

/**
 * The virtual agent's profile: the one of the branding settings, else the session settings'.
 */
fun StartSessionInformation.getVirtualAgentProfile(): VirtualAgentProfile? =
    brandingSettings?.virtualAgentProfile ?: settings.virtualAgentProfile
