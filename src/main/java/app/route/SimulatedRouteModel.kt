package app.route

/**
 * A recorded route from the map's simulated paths that the user picked in the more-actions menu;
 * the directions replay it instead of following the device's position.
 */
interface SimulatedRouteModel
