package jwt

/** Decodes JWTs for DecodeJwtTokenUseCase; the use case decodes the payload itself, so it holds no state. */
class JwtDecoder
