// Stand-in for Brigadier's CommandDispatcher: the mod registers no command on it.
package com.mojang.brigadier

class CommandDispatcher<S>
