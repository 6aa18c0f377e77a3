/*
 * Sealed marker type extended by both server-bound and client-bound message interfaces.
 */
package org.welterex.hexstruction.networking.msg

sealed interface HexstructionMessage
