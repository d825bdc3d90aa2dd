package api.mobile;

import o20.f;

public interface OAuthApi {
    /**
     * Both paths lack a leading slash, unlike the path in RemoveInstallationApi.
     */
    @f("oauth_revoke_token.do")
    fu.b revokeToken(@o20.t("token") String token);

    @f("logout.do")
    fu.b logout(@o20.i_2("Cookie") String cookie);
}
