package com.zennetec.nowchat

/**
 * An AuthToken represents an authentication token for different types of authentication schemes.
 *
 * @property type The type of authentication scheme that the token represents.
 * @property value The value of the authentication token.
 * @property tokenType The type of token used for authentication.
 */
public data class AuthToken(
    val type: Type,
    val value: String,
    val tokenType: TokenType,
) {
    /**
     * An enum representing the type of authentication scheme that the token represents.
     */
    public enum class Type {
        /**
         * Represents the Basic Authentication scheme.
         */
        BASIC_AUTH,

        /**
         * Represents the access authentication scheme.
         */
        ACCESS,

        /**
         * Represents the Id authentication scheme.
         */
        ID,

        /**
         * The semicolon closes the entry list so the companion object can follow.
         */
        ;

        /**
         * fromValue maps by ordinal: 0 is BASIC_AUTH, 1 is ACCESS, 2 is ID. A negative value or 3
         * and above gives null. Reordering or inserting entries changes what stored integers
         * decode to.
         */
        public companion object {
            /**
             * Returns the [Type] corresponding to the specified integer [value], or null if the
             * value is not a valid value.
             *
             * @param value The integer value to convert to a [Type].
             * @return The corresponding [Type], or null if the value is not valid.
             */
            public fun fromValue(value: Int): Type? = values().getOrNull(value)
        }
    }

    /**
     * An enum representing the type of token used for authentication.
     */
    public enum class TokenType {
        /**
         * Represents a JSON Web Token (JWT) used for authentication.
         */
        JWT,

        /**
         * Represents an OAuth access token used for authentication.
         */
        OAuthAccess,

        /**
         * Represents an OAuth refresh token used for authentication.
         */
        OAuthRefresh,

        /**
         * Represents a guest token used for authentication.
         */
        Guest,
    }
}
