package unnamed

/**
 * 命令行参数拼成一行，用于日志
 */
object CommandFormatter {
    fun format(commands: List<String>): String = commands.joinToString(" ")
}
