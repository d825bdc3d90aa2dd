/*
 * Lists seven contact kinds, from Phone and Email through Unknown.
 */
package com.zennetec.nowchat.network

enum class ContactType {
    Phone,
    Email,
    Chat,
    Link,
    Text,
    Icon,
    Unknown
}
