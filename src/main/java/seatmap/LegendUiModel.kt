package seatmap

/** One kind of seat in the legend: its name, price and image. */
data class LegendUiModel(val label: String, val value: String, val iconUrl: String)
