package ru.telvolin.analytics.sdk

import java.util.regex.Pattern

fun parseKeyValuePairs(fileData: String): Map<String, String> {
    // Example: "a=1;b=2" gives a to 1 and b to 2.
    val pattern = "([^@;#]+)=([^;#@]+)" // РЕГЭКСП для парсинга содержимого файла в порядке "Ключ=Значение" разделённые либо ";" либо "#" либо "@"
    val regex = Regex(pattern)

    // If a key repeats, toMap keeps the last value.
    return regex.findAll(input = fileData)
        .map(MatchWrapper)
        .map(GroupPairMapper)
        .toMap()
}

fun extractTokenBetweenAtAndHash(
    fileData: String
): String? {
    val pattern = "@(.*?)#" // Находит строку могду символами "@" и "#"

    return Pattern.compile(pattern)
        .matcher(fileData)
        .run {
            if (find())
                // group() is the whole match, so "@" and "#" stay in the result.
                group()
            else null
        }
}
